package com.seltatix.apps.NomNomStock.Utils;

import android.annotation.SuppressLint;

import logging.ErrorLogger;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * RealmMigration Class to handle number of changes occur in database.
 * please increase the schema version before adding any changes.
 */

public class RealmMigrationHandler implements RealmMigration {

    /**
     * Every instance equals every other, so two Realm configurations built with separate handler
     * instances still compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof RealmMigrationHandler);
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which treats all instances as the
     * same.
     */
    @Override
    public int hashCode() {
        return 37;
    }

    /**
     * Steps run as a chain. Each block runs only when oldVersion equals its number, then advances
     * oldVersion so the next block runs in the same pass. A file at version 3 gets blocks 3
     * through 17, in order.
     */
    @SuppressLint("TimberArgCount")
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.Q();
        ErrorLogger.log("RealmMigration","From: "+oldVersion + " To: " +newVersion);

        // Class and field names are plain strings and must match the model classes exactly. Types
        // such as "RealmStore" must already exist in the schema when they are referenced.
        if (oldVersion == 0) {
            schema.c("RealmFavoriteOrder")
                    .a("name", String.class)
                    .a("vendorId", int.class)
                    .a("vendorName", String.class)
                    .a("disabled", boolean.class)
                    .a("online", boolean.class)
                    .a("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            schema.e("RealmStoreValueCard")
                    .a("cardPin", String.class);

            schema.c("RealmOrderChoice")
                    .a("name", String.class)
                    .a("quantity", int.class);

            schema.c("RealmOrderProduct")
                    .a("name", String.class)
                    .a("quantity", int.class)
                    .a("totalCost", double.class)
                    .a("specialInstructions", String.class)
                    .b("choices", schema.e("RealmOrderChoice")); // Realm List for choices Table

            schema.c("RealmRecentOrder")
                    .a("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("orderRef", String.class)
                    .a("vendorName", String.class)
                    .a("vendorReference", String.class)
                    .a("status", String.class)
                    .a("timePlaced", String.class)
                    .a("readyTime", String.class)
                    .a("deliveryMode", String.class)
                    .a("subtotal", double.class)
                    .a("taxes", double.class)
                    .a("total", double.class)
                    .a("vendorId", int.class)
                    .c("store", schema.e("RealmStore"))
                    .b("orderProducts", schema.e("RealmOrderProduct")); // Realm List for OrderProducts

            // Without this increment, none of the later steps would run for a version 0 file.
            oldVersion++;
        }


        if (oldVersion == 1) {
            schema.e("RealmLoyaltyProgram")
                    .a("misc1", String.class)
            ;

            oldVersion++;
        }


        if (oldVersion == 2) {
            schema.e("RealmLoyaltyProgram")
                    .a("misc2", String.class);

            oldVersion++;
        }

        if (oldVersion == 3) {

            schema.c("RealmRecentProduct")
                    .a("productId", int.class, FieldAttribute.PRIMARY_KEY)
            ;

            // realm store
            schema.e("RealmFavoriteOrder")
                    .c("store", schema.e("RealmStore"));

            schema.e("RealmNewsItem")
                    .a("userSurveyId",String.class);
            schema.e("RealmLoyaltyProgram")
                    .a("misc3",String.class);

            oldVersion++;
        }

        if (oldVersion == 4) {

            schema.e("RealmRecentProduct")
                    .a("storeId", int.class);

            schema.e("RealmOrderProduct")
                    .a("storeId", int.class);

            oldVersion++;
        }

        if (oldVersion == 5) {
            //addressign terms and condition check boolean
            schema.e("RealmUser")
                    .a("termsAndConditions", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 6) {
            //addressign loyalty Rewards

            schema.c("RealmLoyaltyRedeemableReward")
                    .a("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("redeemableImageUrl", String.class)
                    .a("redeemableProperties", String.class)
                    .a("name", String.class)
                    .a("description", String.class)
                    .a("pointsRequiredToRedeem", int.class)
            ;

            schema.e("RealmLoyaltyProgram")
                .b("redeemables", schema.e("RealmLoyaltyRedeemableReward")); // Realm List for redeemables

            // addressing loyalty points
            schema.e("RealmLoyaltyAccount")

                    .a("redeemablePoints", int.class);



            schema.c("RealmLoyaltyTransaction")
                    .a("date", Date.class)
                    .a("eventTitle", String.class)
                    .a("eventValue", String.class)
                    .a("eventAmount", double.class)
                    .a("eventType", String.class)
                    .a("description", String.class)
                    .a("pendingRefresh", boolean.class)
                    .a("storeNumber", String.class)

                    .c("card", schema.e("RealmStoreValueCard"))
                    .c("loyaltyRedemption", schema.e("RealmLoyaltyRedemption"))

            ;


            oldVersion++;
        }

        // Both classes drop the object link and keep only the int store id.
        if (oldVersion == 7) {
            // Replace the store object with the store id
            schema.e("RealmFavoriteOrder").l("store");
            schema.e("RealmFavoriteOrder")
                    .a("storeId", int.class);

            schema.e("RealmRecentOrder").l("store");
            schema.e("RealmRecentOrder")
                    .a("storeId", int.class);

            oldVersion++;
        }
        if (oldVersion == 8) {
            // Rich message realm objects

            schema.c("RealmRichMessageCta")
                    .a("type", String.class)
                    .a("link", String.class)
                    .a("label", String.class)
                    .a("ctaType", String.class);

            schema.c("RealmRichMessageHeroContent")
                    .a("type", String.class)
                    .a("url", String.class)
                    .a("altText", String.class)
                    .a("initialFrame", String.class);

            schema.c("RealmString")
                    .a("val", String.class);


            schema.c("RealmRichMessage")
                    .a("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .c("heroContent", schema.e("RealmRichMessageHeroContent"))
                    .a("title", String.class)
                    .a("subtitle", String.class)
                    .a("body", String.class)
                    .b("ctas", schema.e("RealmRichMessageCta"))  //RealmList for CTA's
                    .a("launchTime", Date.class)
                    .a("takeDownTime", Date.class)
                    .a("rank", int.class)
                    .a("dismissable", boolean.class)
                    .b("tags", schema.e("RealmString"))

            ;


            oldVersion++;
        }

        if (oldVersion == 9) {
            // Pending gift cards and gift card invitations

            schema.e("RealmStoreValueCard")

                    .a("accountId", int.class);

            schema.c("RealmStorePendingValueCard")
                    .a("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("cardNumber", String.class)
                    .a("cardName", String.class)
                    .a("status", String.class)
                    .a("balance", double.class)
                    .a("balanceTimestamp", long.class)
                    .a("designId", int.class)
                    .a("imageURL", String.class)
                    .a("preferred", boolean.class)
                    .a("createdAt", Date.class)
                    .a("updatedAt", Date.class)
                    .a("cardPin", String.class)
            ;

            schema.c("RealmStoreValueCardInvite")
                    .a("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("invitationType", String.class)
                    .a("invitationDate", Date.class)
                    .a("status", String.class)
                    .a("amount", double.class)
                    .c("giftCard", schema.e("RealmStorePendingValueCard")) // RealmObject for the invited gift card

            ;


            oldVersion++;
        }

        // Type change done in stages. Values go into "tmp" one object at a time, then the original
        // field name is reused.
        if (oldVersion == 10) {
            //Code to take pointsMultiplier to double

            RealmObjectSchema tierSchema = schema.e("RealmLoyaltyTier");

            tierSchema.a("tmp", double.class);
            // The copy must run before lines 274 and 275 touch "pointsMultiplier", or the existing
            // values are not carried over.
            tierSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject realmObject) {
                    realmObject.h("tmp", realmObject.e("pointsMultiplier"));
                }
            });
            tierSchema.l("pointsMultiplier");
            tierSchema.m("tmp", "pointsMultiplier");

            oldVersion++;

        }

        if (oldVersion == 11) {
            // User relations

            schema.c("RealmUserRelation")
                    .a("id", int.class)
                    .a("birthday", String.class)
                    .a("name", String.class)
                    .a("relation", String.class);


            schema.e("RealmUser")

                    .b("userRelations", schema.e("RealmUserRelation")); // Realm List for userRelations


            oldVersion++;
        }

        if (oldVersion == 12) {
            // Key/value string groups and store capabilities

            schema.c("RealmStringGroup")
                    .a("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("value", String.class);


            schema.e("RealmStore")
                    .a("supportsTips", boolean.class)
                    .a("supportsDispatch", boolean.class)
                    .a("supportsCurbside", boolean.class)
                    .b("labels", schema.e("RealmStringGroup")); // Realm List for labels


            oldVersion++;
        }

        if (oldVersion == 13) {
            // discount and tip costing
            schema.e("RealmRecentOrder").a("discount",double.class);
            schema.e("RealmRecentOrder").a("tip",double.class);
            oldVersion++;
        }
        if (oldVersion == 14) {
            // delivery address
            schema.c("RealmDeliveryAddress")
                    .a("addressId",  int.class)
                    .a("building",  String.class)
                    .a("streetAddress",  String.class)
                    .a("city",  String.class)
                    .a("zipCode",  String.class)
                    .a("phoneNumber",  String.class)
                    .a("specialInstructions", String.class)
            ;
            oldVersion++;
        }

        if (oldVersion == 15) {
            // reward properties
            schema.e("RealmLoyaltyReward").a("rewardProperties",String.class);
            oldVersion++;
        }

        // The same customField schema is used for the list added to RealmRecentOrder below.
        if (oldVersion == 16) {
            RealmObjectSchema customField = schema.c("RealmBasketCustomField");
                customField.a("id",int.class,FieldAttribute.PRIMARY_KEY)
                    .a("isRequired",boolean.class)
                    .a("label",String.class)
                    .a("scope",String.class)
                    .a("validationRegex",String.class)
                    .a("value",String.class);

            // adding custom fields list into recent order
            schema.e("RealmRecentOrder").b("customFields",customField);

            oldVersion++;
        }

        // This is the last step and does not advance oldVersion, so no block placed after it would
        // run in the same pass.
        if (oldVersion == 17) {
            //adding the GCM registration id

            schema.e("RealmUser").a("gcmRegId",String.class);
        }

    }
}
