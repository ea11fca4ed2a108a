/*
 * Upgrades the on-device Realm database schema step by step, from the version stored on the device
 * to the current one. migrate runs a chain of if-blocks keyed on oldVersion. Each block adds,
 * removes or converts classes and fields through the dynamic RealmSchema, then increments
 * oldVersion so the next block runs in the same call. The schema and that local counter are the
 * only state the steps share, so the blocks must stay in ascending order, and each new version
 * goes in a new block at the end.
 */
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
     * Every instance counts as equal because the class holds no fields, so configurations that
     * carry separate handler instances can still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof RealmMigrationHandler);
    }

    /**
     * The hash is a constant to stay consistent with equals: all instances are equal, so all must
     * hash the same.
     */
    @Override
    public int hashCode() {
        return 37;
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Both versions are logged before any step runs, so a failed migration can be traced back
        // to the version it started from.
        ErrorLogger.log("RealmMigration","From: "+oldVersion + " To: " +newVersion);

        // Step 0 to 1. Order inside the block matters, because list and object fields reference
        // their target through schema.get. RealmOrderChoice is created before RealmOrderProduct
        // lists it, and RealmOrderProduct is created before RealmRecentOrder lists it.
        if (oldVersion == 0) {
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            // Adds a column to a class that already exists at version 0, so existing cards start
            // with a null cardPin.
            schema.get("RealmStoreValueCard")
                    .addField("cardPin", String.class);

            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice")); // Realm List for choices Table

            // orderId is the primary key, so two recent orders can't share an id. The store link
            // points at the existing RealmStore class and is replaced by a plain storeId in step
            // 7.
            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", double.class)
                    .addField("taxes", double.class)
                    .addField("total", double.class)
                    .addField("vendorId", int.class)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct")); // Realm List for OrderProducts

            // Bumping the local counter lets the oldVersion == 1 block run in this same call, so a
            // version-0 database passes through every later step in order.
            oldVersion++;
        }


        // Steps 1 and 2 each add one loyalty field. For example, a database at version 1 adds
        // misc1 here, adds misc2 in the next block, and then continues through the later steps.
        if (oldVersion == 1) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc1", String.class)
            ;

            oldVersion++;
        }


        if (oldVersion == 2) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc2", String.class);

            oldVersion++;
        }

        // Step 3 to 4. The favorite-order store link added in this block is removed again in step
        // 7.
        if (oldVersion == 3) {

            schema.create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY)
            ;

            // realm store
            schema.get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore"));

            schema.get("RealmNewsItem")
                    .addField("userSurveyId",String.class);
            schema.get("RealmLoyaltyProgram")
                    .addField("misc3",String.class);

            oldVersion++;
        }

        // Step 4 to 5. storeId is a primitive int, so existing recent products and order products
        // read 0 for it.
        if (oldVersion == 4) {

            schema.get("RealmRecentProduct")
                    .addField("storeId", int.class);

            schema.get("RealmOrderProduct")
                    .addField("storeId", int.class);

            oldVersion++;
        }

        if (oldVersion == 5) {
            //addressign terms and condition check boolean
            schema.get("RealmUser")
                    .addField("termsAndConditions", boolean.class);
            oldVersion++;
        }

        // Step 6 to 7. RealmLoyaltyRedeemableReward is created first so the redeemables list on
        // RealmLoyaltyProgram can reference it.
        if (oldVersion == 6) {
            //addressign loyalty Rewards

            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class)
            ;

            schema.get("RealmLoyaltyProgram")
                .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward")); // Realm List for redeemables

            // addressing loyalty points
            schema.get("RealmLoyaltyAccount")

                    .addField("redeemablePoints", int.class);



            // RealmLoyaltyTransaction has no primary key. It links to RealmStoreValueCard and
            // RealmLoyaltyRedemption, which must already be in the schema when this line runs.
            schema.create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", double.class)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", boolean.class)
                    .addField("storeNumber", String.class)

                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"))

            ;


            oldVersion++;
        }

        // Step 7 to 8. The store links are dropped rather than converted, so existing favorite and
        // recent orders lose their store reference and their new storeId starts at 0.
        if (oldVersion == 7) {
            // Replace the store object with the store id
            schema.get("RealmFavoriteOrder").removeField("store");
            schema.get("RealmFavoriteOrder")
                    .addField("storeId", int.class);

            schema.get("RealmRecentOrder").removeField("store");
            schema.get("RealmRecentOrder")
                    .addField("storeId", int.class);

            oldVersion++;
        }
        // Step 8 to 9. The helper classes are created before RealmRichMessage, whose heroContent
        // link and ctas and tags lists point to them.
        if (oldVersion == 8) {
            // Rich message realm objects

            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);

            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);

            // RealmString wraps a single string, so the tags list below can hold strings as a list
            // of objects.
            schema.create("RealmString")
                    .addField("val", String.class);


            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))  //RealmList for CTA's
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"))

            ;


            oldVersion++;
        }

        // Step 9 to 10. Existing cards get accountId 0. RealmStorePendingValueCard must exist
        // before RealmStoreValueCardInvite links to it through giftCard.
        if (oldVersion == 9) {
            // Pending gift cards and gift card invitations

            schema.get("RealmStoreValueCard")

                    .addField("accountId", int.class);

            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", double.class)
                    .addField("balanceTimestamp", long.class)
                    .addField("designId", int.class)
                    .addField("imageURL", String.class)
                    .addField("preferred", boolean.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("cardPin", String.class)
            ;

            schema.create("RealmStoreValueCardInvite")
                    .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", double.class)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard")) // RealmObject for the invited gift card

            ;


            oldVersion++;
        }

        // Step 10 to 11 turns pointsMultiplier into a double while keeping the stored values. The
        // value passes through a temporary column instead of the field being changed in place.
        if (oldVersion == 10) {
            //Code to take pointsMultiplier to double

            RealmObjectSchema tierSchema = schema.get("RealmLoyaltyTier");

            tierSchema.addField("tmp", double.class);
            // transform visits every existing RealmLoyaltyTier object and copies its old
            // pointsMultiplier into tmp before the old field is dropped.
            tierSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject realmObject) {
                    realmObject.set("tmp", realmObject.get("pointsMultiplier"));
                }
            });
            // The old field is removed before the rename, because tmp can't take the name
            // pointsMultiplier while a field with that name still exists.
            tierSchema.removeField("pointsMultiplier");
            tierSchema.renameField("tmp", "pointsMultiplier");

            oldVersion++;

        }

        // Step 11 to 12. RealmUserRelation has no primary key, and each user holds its relations
        // in the userRelations list added below.
        if (oldVersion == 11) {
            // User relations

            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);


            schema.get("RealmUser")

                    .addRealmListField("userRelations", schema.get("RealmUserRelation")); // Realm List for userRelations


            oldVersion++;
        }

        // Step 12 to 13. RealmStringGroup uses key as its primary key, so each key is stored once,
        // and stores reference groups through labels.
        if (oldVersion == 12) {
            // Key/value string groups and store capabilities

            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);


            // Existing stores get false for the three new capability flags and an empty labels
            // list.
            schema.get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup")); // Realm List for labels


            oldVersion++;
        }

        // Step 13 to 14. Existing recent orders get 0 for both discount and tip.
        if (oldVersion == 13) {
            // discount and tip costing
            schema.get("RealmRecentOrder").addField("discount",double.class);
            schema.get("RealmRecentOrder").addField("tip",double.class);
            oldVersion++;
        }
        // Step 14 to 15. RealmDeliveryAddress stands alone. addressId is an ordinary int, not a
        // primary key, so duplicate ids are accepted.
        if (oldVersion == 14) {
            // delivery address
            schema.create("RealmDeliveryAddress")
                    .addField("addressId",  int.class)
                    .addField("building",  String.class)
                    .addField("streetAddress",  String.class)
                    .addField("city",  String.class)
                    .addField("zipCode",  String.class)
                    .addField("phoneNumber",  String.class)
                    .addField("specialInstructions", String.class)
            ;
            oldVersion++;
        }

        // Step 15 to 16 relies on RealmLoyaltyReward already being in the schema.
        if (oldVersion == 15) {
            // reward properties
            schema.get("RealmLoyaltyReward").addField("rewardProperties",String.class);
            oldVersion++;
        }

        if (oldVersion == 16) {
            // The created schema is kept in a local so the customFields list below can reference
            // it without another lookup.
            RealmObjectSchema customField = schema.create("RealmBasketCustomField");
                customField.addField("id",int.class,FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired",boolean.class)
                    .addField("label",String.class)
                    .addField("scope",String.class)
                    .addField("validationRegex",String.class)
                    .addField("value",String.class);

            // adding custom fields list into recent order
            schema.get("RealmRecentOrder").addRealmListField("customFields",customField);

            oldVersion++;
        }

        // Last step. newVersion is only logged and never checked, so which steps run is decided by
        // oldVersion alone.
        if (oldVersion == 17) {
            //adding the GCM registration id

            schema.get("RealmUser").addField("gcmRegId",String.class);
        }

    }
}
