/*
 * Constants for a second REST backend: date patterns, the wire strings for event types and
 * broadcast keys, relative endpoint templates and the endpoints eligible for retry. Endpoint
 * templates use java.util.Formatter placeholders and, unlike OloEndpoint, have no leading slash.
 * Each enum maps a constant to the string sent or matched at runtime.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class PunchhConstants {
    /**
     * The T is quoted so it is read as a literal separator, not a pattern letter. The ZZZZZ suffix
     * formats the time-zone offset.
     */
    public static final String DateFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * Date only, with no time or zone.
     */
    public static final String BirthdayFormat = "yyyy-MM-dd";

    /**
     * val holds the wire string of each event, for example Redeemed maps to "redeemed".
     */
    public enum PunchhEventType {
        ReadThroughApp("read_through_app"),
        OpenViaPushNotification("app_open_via_push"),
        Reloaded("reloaded"),
        CardAdded("card_added"),
        Transferred("transferred"),
        Redeemed("redeemed");

        /**
         * This field is public and not final, so an assignment anywhere changes the string for
         * every user of that constant.
         */
        public String val;

        private PunchhEventType(String val) {
            this.val = val;
        }
    }

    /**
     * Each val equals its constant name, so val and name() give the same key.
     */
    public enum PunchhBroadcastKey {
        AuthFailure("AuthFailure"),
        PunchhStoresDownloaded("PunchhStoresDownloaded");

        public String val;

        private PunchhBroadcastKey(String val) {
            this.val = val;
        }
    }

    /**
     * Several constants share a path, for example users, users_post and users_update all map to
     * "users". So retry checks and dispatch must compare the constants themselves.
     */
    public enum PunchhEndpoint {

        checkins("checkins"),
        checkins_account_balance("checkins/account_balance"),

        feedbacks("feedbacks"),

        giftcards("gift_cards"),
        giftcards_uuid("gift_cards/%s"),
        giftcards_purchase("gift_cards/purchase"),
        giftcards_reload("gift_cards/%s/reload"),
        giftcards_balance("gift_cards/%s/balance"),
        giftcards_history("gift_cards/%s/history"),
        giftcards_transfer("gift_cards/%s/transfer"),
        giftcards_consolidate("gift_cards/%s/consolidate"),

        meta("meta"),
        migration_lookup("migration_lookup"),

        notifications("notifications"),
        notifications_id("notifications/%s"),

        offers("offers"),
        offers_mark("offers/mark_read"),
        secure_tokens_service("secure_tokens/%s"),

        /**
         * Of the three constants with the "users" path, only users is in RetryEndpoints.
         */
        users("users"),
        users_post("users"),
        users_update("users"),
        users_account_history("users/account_history"),
        users_id("users/%s"),
        users_login("users/login"),
        users_logout("users/logout"),
        users_connect_fb("users/connect_with_facebook"),
        users_forgot_password("users/forgot_password"),
        users_send_verificaiton("users/send_verification_email"),

        /**
         * The os value is fixed in the template; the caller fills in the version and then the
         * device model.
         */
        version("version_notes?version=%s&os=android&model=%s"),
        friend_referral("checkin_id/referrals"),
        user_survey("survey_details?user_survey_id=%s"),

        create_redemption_redeemable("redemptions/redeemable"),
        create_redemption_reward("redemptions/reward"),

        messages("messages"),

        invitations("invitations"),
        /**
         * The id must be an integer for %d; user_relations_id works the same way.
         */
        delete_invitations("invitations/%d"),
        invitations_transfer("invitations/transfer"),
        invites_check_status("invitations/check_status?claim_token=%s"),
        invites("invites"),

        user_relations("user_relations"),
        user_relations_id("user_relations/%d"),
        apply_coupon("coupons"),

        message_readerships("message_readerships"),
        delete_message("message_readerships/%s");

        public String getValue() {
            return value;
        }

        private final String value;

        private PunchhEndpoint(String value) {
            this.value = value;
        }
    }

    /**
     * Endpoints eligible for retry. Unlike the Olo list, it includes users_login, users_logout,
     * users_connect_fb and users_forgot_password. The list is a public mutable ArrayList shared by
     * all callers.
     */
    public static final ArrayList<PunchhEndpoint> RetryEndpoints = new ArrayList<>(
            Arrays.asList(
                    PunchhEndpoint.checkins,
                    PunchhEndpoint.checkins_account_balance,

                    PunchhEndpoint.giftcards,
                    PunchhEndpoint.giftcards_uuid,
                    PunchhEndpoint.giftcards_balance,
                    PunchhEndpoint.giftcards_history,

                    PunchhEndpoint.meta,
                    PunchhEndpoint.migration_lookup,

                    PunchhEndpoint.notifications,
                    PunchhEndpoint.notifications_id,

                    PunchhEndpoint.offers,

                    PunchhEndpoint.users,
                    PunchhEndpoint.users_account_history,
                    PunchhEndpoint.users_id,
                    PunchhEndpoint.users_login,
                    PunchhEndpoint.users_logout,
                    PunchhEndpoint.users_connect_fb,
                    PunchhEndpoint.users_forgot_password,

                    PunchhEndpoint.version

            ));
}
