/*
 * Holds the REST path templates of the ordering backend as enum constants with java.util.Formatter
 * placeholders, the list of endpoints that may be retried, a server time pattern, and a map from
 * delivery mode to scope string. Callers fill the placeholders of getValue in order: %s takes
 * strings, while %d and %f need integer and floating arguments, or String.format throws
 * IllegalFormatConversionException.
 */
package com.seltatix.apps.NomNomStock.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class OloUtils {
    /**
     * Several constants share one template, for example baskets_add_products and
     * baskets_update_products, or the three deliveryaddress entries. So callers must compare the
     * constants themselves; comparing getValue strings cannot tell these calls apart.
     */
    public enum OloEndpoint {
        // baskets
        baskets("/baskets/%s"),
        /**
         * This template has no placeholder, so formatting returns it unchanged.
         */
        baskets_create("/baskets/create"),
        baskets_create_fav("/baskets/createfromfave?authtoken=%s"),
        baskets_create_order("/baskets/createfromorder?authtoken=%s"),
        baskets_add_product("/baskets/%s/products"),
        baskets_add_products("/baskets/%s/products/batch"),
        baskets_update_product("/baskets/%s/products/%s"),
        baskets_update_products("/baskets/%s/products/batch"),
        baskets_delete_product("/baskets/%s/products/%s"),
        baskets_set_timewanted("/baskets/%s/timewanted"),
        baskets_set_delivery_mode("/baskets/%s/deliverymode"),
        baskets_get_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_remove_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_tip("/baskets/%s/tip"),
        baskets_set_custom_field("/baskets/%s/customfields"),
        baskets_apply_coupon("/baskets/%s/coupon"),
        baskets_remove_coupon("/baskets/%s/coupon"),

        // loyalty
        baskets_loyalty_schemes("/baskets/%s/loyaltyschemes?authtoken=%s"),
        /**
         * The placeholders are filled in order: basket id, loyalty auth token, membership id.
         */
        baskets_loyalty_qualifying("/baskets/%s/loyaltyrewards/qualifying?authtoken=%s&membershipid=%s"),
        // authtoken={loyalty-token}&membershipid={membershipid}
        baskets_loyalty_applied("/baskets/%s/loyaltyrewards?authtoken=%s&membershipid=%s"),
        // authtoken={loyalty-token}&membershipid={membershipid}
        baskets_loyalty_byref("/baskets/%s/loyaltyrewards/byref"),
        baskets_loyalty_add_membership("/baskets/%s/loyaltyschemes"),
        baskets_remove_loyalty_byref("/baskets/%s/loyaltyrewards/%s"),
        // billing
        baskets_billing_schemes("/baskets/%s/billingschemes"),
        /**
         * Takes four values in order: basket id, billing scheme id, card number, pin. The card
         * number and pin end up in the query string.
         */
        baskets_billing_schemes_retrieve_balance("/baskets/%s/billingschemes/%s/retrievebalance?cardnumber=%s&pin=%s"),

        baskets_validate("/baskets/%s/validate"),
        baskets_submit("/baskets/%s/submit"),
        baskets_submit_multiple("/baskets/%s/submit/multiplepayments"),
        baskets_transfer("/baskets/%s/transfer"),

        // feedback
        feedback("/feedback"),

        // orders
        order_status_byid("/orders/%s"),
        order_status_byref("/orders/byref/%s"),
        order_set_adjustments("/orders/%s/adjustments"),
        order_delivery_status("/orders/%s/deliverystatus?authtoken=%s"),
        order_manual_fire("/orders/%s/manualfire"),
        order_cancel("/orders/%s/cancel"),

        // products
        product_modifiers("/products/%d/modifiers"),
        product_options("/products/%d/options"),
        product_nested_options("/options/%d/nested"),

        // restaurants
        restaurants("/restaurants"),
        restaurants_menu("/restaurants/%d/menu"),
        /**
         * Each %f prints six decimals by default, so a radius of 5.0 becomes "5.000000".
         * String.format without a Locale uses the device default, which may print a comma as the
         * decimal separator.
         */
        restaurants_near("/restaurants/near?lat=%f&long=%f&radius=%f&limit=%d"),
        restaurants_byphone("/restaurants/bytelephone/%s"),
        restaurants_byref("/restaurants/byref/%s"),
        restaurant_byid("/restaurants/%d"),
        restaurant_calendar("/restaurants/%d/calendars?from=%s&to=%s"),
        restaurant_disclaimer("/restaurants/%d/disclaimers"),

        // users
        users("/users"),
        users_create("/users/create"),
        users_authenticate("/users/authenticate"),
        /**
         * Belongs to the users group but builds an /orders path. Its single placeholder is the
         * order token.
         */
        users_create_order("/orders/%s/createuser"), //order-token
        users_change_password("/users/%s/password"),
        users_forgot_password("/users/forgotpassword"),
        users_info("/users/%s"),
        users_update("/users/%s"),
        users_delete("/users/%s"),
        users_getorcreate("/users/getorcreate"),

        users_contactdetails("/users/%s/contactdetails"),
        users_update_contactdetails("/users/%s/contactdetails"),
        users_contactoptions("/users/%s/contactoptions"),
        users_update_contactoptions("/users/%s/contactoptions"),

        //recent orders
        users_recentorders("/users/%s/recentorders"),
        users_recentorders_byref("/users/byref/%s/recentorders"),

        //billing account
        users_billingaccounts("/users/%s/billingaccounts?basket=%s"),
        /**
         * Mixes types: the user token goes to %s, then the numeric account id goes to %d.
         */
        users_delete_billingaccount("/users/%s/billingaccounts/%d"),
        users_add_creditcard("/users/%s/creditcard"),
        users_delete_creditcard("/users/%s/creditcard"),

        //favs
        user_favs("/users/%s/faves"),
        user_create_fav("/users/%s/faves"),
        user_delete_fav("/users/%s/faves/%d"),
        user_get_fav_location("/users/%s/favelocations"),
        user_create_fav_location("/users/%s/favelocations/%d"),
        user_delete_fav_location("/users/%s/favelocations/%d"),

        //delivery address
        user_delivery_addresses("/users/%s/userdeliveryaddresses"),
        user_delete_delivery_address("/users/%s/userdeliveryaddresses/%d"),

        //storevalue
        user_storedvalue("/users/%s/storedvalue/%d");


        /**
         * Returns the raw template with its placeholders still in place; the caller does the
         * formatting.
         */
        public String getValue() {
            return value;
        }

        private final String value;

        private OloEndpoint(String value) {
            this.value = value;
        }
    }

    /**
     * Pattern with an eight-digit date, a space and 24-hour time, for example a 14-character
     * string such as "yyyyMMdd HH:mm" filled with digits.
     */
    public static final String ServerTimeFormat = "yyyyMMdd HH:mm";

    /**
     * Endpoints eligible for retry. None of the create, submit, update, set or delete constants is
     * in the list. Membership is checked by constant, which matters for the shared templates. The
     * list is a public mutable ArrayList, so any change to it affects every caller.
     */
    public static final ArrayList<OloEndpoint> RetryEndpoints = new ArrayList<>(
            Arrays.asList(
                    OloEndpoint.baskets,
                    OloEndpoint.baskets_get_delivery_address,
                    OloEndpoint.baskets_loyalty_schemes,
                    OloEndpoint.baskets_loyalty_qualifying,
                    OloEndpoint.baskets_loyalty_applied,
                    OloEndpoint.baskets_loyalty_byref,
                    OloEndpoint.baskets_billing_schemes,

                    OloEndpoint.order_status_byid,
                    OloEndpoint.order_status_byref,

                    OloEndpoint.product_modifiers,
                    OloEndpoint.product_options,
                    OloEndpoint.product_nested_options,

                    OloEndpoint.restaurants,
                    OloEndpoint.restaurants_menu,
                    OloEndpoint.restaurants_near,
                    OloEndpoint.restaurants_byphone,
                    OloEndpoint.restaurants_byref,
                    OloEndpoint.restaurant_byid,
                    OloEndpoint.restaurant_calendar,

                    OloEndpoint.users,
                    OloEndpoint.users_info,
                    OloEndpoint.users_contactdetails,
                    OloEndpoint.users_contactoptions,
                    OloEndpoint.users_recentorders,
                    OloEndpoint.users_recentorders_byref,
                    OloEndpoint.users_billingaccounts,

                    OloEndpoint.user_favs,
                    OloEndpoint.user_get_fav_location
            ));

    /**
     * Maps an order mode to a scope name. The match is case-sensitive, so "Pickup" falls to
     * default and returns "".
     */
    public static final String getScopeFromMode(String mode) {
        String result = "";
        // Switching on a String calls hashCode, so a null mode throws NullPointerException instead
        // of returning "".
        switch (mode) {
            case "pickup" : result = "pickupordersonly"; break;
            case "curbside" : result = "curbsidepickupordersonly"; break;
            case "delivery" : result = "deliveryordersonly"; break;
            // Dispatch shares the delivery scope, so "dispatch" and "delivery" both give
            // "deliveryordersonly".
            case "dispatch" : result = "deliveryordersonly"; break;
            // An unknown mode keeps the initial empty string.
            default: break;
        }
        return result;
    }
}
