/*
 * Upgrades a stored Realm database schema one version step at a time, from the version on the
 * device to the current one. migrate runs a chain of blocks keyed on oldVersion. Each block edits
 * the schema and then raises the local oldVersion, so a single call falls through every later
 * block in order: oldVersion 12, for example, runs the 12, 13, 14, 15, 16 and 17 blocks. Later
 * blocks look up types made by earlier ones by name, so the steps must keep their order. equals
 * and hashCode make all handler instances interchangeable.
 */
package com.seltatix.NomNomCoreSDK.Core;

import logging.ErrorLogger;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Holds no state of its own; Realm calls migrate when it opens a file whose schema version is
 * older than the one configured.
 */
public class RealmMigrationHandler implements RealmMigration {

    /* The logic used to process database migrations from one CoreSDK update to another */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every edit goes through this one RealmSchema, and types created in one block are read
        // back by name in later blocks.
        RealmSchema schema = realm.getSchema();
        // Both versions are logged, but the steps are chosen by oldVersion alone; newVersion is
        // used only here.
        ErrorLogger.d("RealmMigration", "From: " + oldVersion + " To: " + newVersion);

        // Migrate from 0 release
        if (oldVersion == 0) {
            // Version 0 to 1 adds favorite orders, recent orders and their product lines.
            // RealmFavoriteOrder is keyed by favoriteOrderId, so two rows cannot share an id.
            schema
                    .create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            // RealmStoreValueCard is fetched, not created, so it must already exist in the
            // version-0 schema; get returns null for a class the schema lacks.
            schema
                    .get("RealmStoreValueCard")
                    .addField("cardPin", String.class);

            schema
                    .create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            // Comes after RealmOrderChoice because its choices list links to that type, which is
            // looked up by name.
            schema
                    .create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            // Links to RealmStore, which is never created here and so must exist from the start,
            // and to RealmOrderProduct made just above. orderId is a String primary key.
            schema
                    .create("RealmRecentOrder")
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
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));
            // Raising the local copy lets the next if run in the same call, so a version-0 file
            // walks through every later step.
            oldVersion += 1;
        }

        // Migrate from 1 -> 2 release
        if (oldVersion == 1) {
            // Steps 1 to 2 and 2 to 3 each add one String column to loyalty programs.
            schema
                    .get("RealmLoyaltyProgram")
                    .addField("misc1", String.class);
            oldVersion += 1;
        }

        // Migrate from 2 -> 3 release
        if (oldVersion == 2) {
            schema
                    .get("RealmLoyaltyProgram")
                    .addField("misc2", String.class);
            oldVersion += 1;
        }

        // Migrate from 3 -> 4 release
        if (oldVersion == 3) {
            // Step 3 to 4 keys recent products by productId and gives favorite orders a store
            // link, which step 7 to 8 later replaces with storeId.
            schema
                    .create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY);

            schema
                    .get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore"));

            schema
                    .get("RealmNewsItem")
                    .addField("userSurveyId", String.class);

            schema
                    .get("RealmLoyaltyProgram")
                    .addField("misc3", String.class);
            oldVersion += 1;
        }

        // Migrate from 4 -> 5 release
        if (oldVersion == 4) {
            // Step 4 to 5 adds an int storeId to both product types; rows already stored hold 0.
            schema
                    .get("RealmRecentProduct")
                    .addField("storeId", int.class);

            schema
                    .get("RealmOrderProduct")
                    .addField("storeId", int.class);
            oldVersion += 1;
        }

        // Migrate from 5 -> 6 release
        if (oldVersion == 5) {
            // Step 5 to 6: users saved before this step read termsAndConditions as false.
            schema
                    .get("RealmUser")
                    .addField("termsAndConditions", boolean.class);
            oldVersion += 1;
        }

        // Migrate from 6 -> 7 release
        if (oldVersion == 6) {
            // Step 6 to 7 must create the reward type before the loyalty program's redeemables
            // list can point at it.
            schema
                    .create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class);

            schema
                    .get("RealmLoyaltyProgram")
                    .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));

            schema
                    .get("RealmLoyaltyAccount")
                    .addField("redeemablePoints", int.class);

            // Links to RealmStoreValueCard and to RealmLoyaltyRedemption. The second is not
            // created anywhere in this method, so it must already be in the schema.
            schema
                    .create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", double.class)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", boolean.class)
                    .addField("storeNumber", String.class)
                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"));
            oldVersion += 1;
        }

        // Migrate from 7 -> 8 release
        if (oldVersion == 7) {
            // Step 7 to 8 swaps the store links on favorite and recent orders for plain int
            // storeId fields. The linked stores are not read, so existing rows end with storeId 0.
            schema
                    .get("RealmFavoriteOrder")
                    .removeField("store");

            schema
                    .get("RealmFavoriteOrder")
                    .addField("storeId", int.class);

            schema
                    .get("RealmRecentOrder")
                    .removeField("store");

            schema
                    .get("RealmRecentOrder")
                    .addField("storeId", int.class);
            oldVersion += 1;
        }

        // Step 8 to 9 adds rich messages. RealmString holds a single val so that tags can be a
        // list of objects.
        if (oldVersion == 8) {
            schema
                    .create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);

            schema
                    .create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);

            schema
                    .create("RealmString")
                    .addField("val", String.class);

            // Created last in this step because it links to the three types made above it.
            schema
                    .create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"));
            oldVersion += 1;
        }

        // Migrate from 9 -> 10 release
        if (oldVersion == 9) {
            // Step 9 to 10 adds accountId to cards, then pending cards and invites. The invite's
            // giftCard links to the pending card type, so that type is created first.
            schema
                    .get("RealmStoreValueCard")
                    .addField("accountId", int.class);


            schema
                    .create("RealmStorePendingValueCard")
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
                    .addField("cardPin", String.class);

            schema
                    .create("RealmStoreValueCardInvite")
                    .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", double.class)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));
            oldVersion += 1;
        }

        // Migrate from 10 -> 11 release
        if (oldVersion == 10)  {
            // Step 10 to 11 turns pointsMultiplier into a double column without losing data: add
            // tmp, copy each row's value into it, drop the old column, then rename tmp. Dropping
            // before the copy would lose the values, and renaming before the drop would clash with
            // the existing name.
            RealmObjectSchema loyaltyTierSchema = schema.get("RealmLoyaltyTier");
            loyaltyTierSchema.addField("tmp", double.class);
            loyaltyTierSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // This gets run once per row in the object type you're migrating
                    obj.set("tmp", obj.get("pointsMultiplier"));
                }
            });
            loyaltyTierSchema.removeField("pointsMultiplier");
            loyaltyTierSchema.renameField("tmp", "pointsMultiplier");
            oldVersion += 1;
        }

        // Step 11 to 12 gives users a list of relations. RealmUserRelation has no primary key, so
        // repeated id values are allowed.
        if (oldVersion == 11) {
            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);

            schema.get("RealmUser")
                    .addRealmListField("userRelations", schema.get("RealmUserRelation"));
            oldVersion += 1;
        }

        // Step 12 to 13 adds string pairs keyed by key and three support flags on stores; stores
        // saved earlier read the flags as false.
        if (oldVersion == 12) {
            schema
                    .create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            schema
                    .get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));
            oldVersion += 1;
        }

        // Step 13 to 14: discount and tip start at 0.0 on orders saved earlier.
        if (oldVersion == 13) {
            schema
                    .get("RealmRecentOrder")
                    .addField("discount", double.class);

            schema
                    .get("RealmRecentOrder")
                    .addField("tip", double.class);
            oldVersion += 1;
        }

        // Step 14 to 15 adds delivery addresses as a standalone type; no other type links to it in
        // this method.
        if (oldVersion == 14) {
            schema
                    .create("RealmDeliveryAddress")
                    .addField("addressId", int.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);
            oldVersion += 1;
        }

        if(oldVersion == 15){
            // Alter existing RealmLoyaltyReward by adding rewardProperties
            schema.get("RealmLoyaltyReward")
                    .addField("rewardProperties", String.class);
            oldVersion += 1;
        }

        // The schema object returned by create is passed straight to the list link, so no name
        // lookup is needed.
        if(oldVersion == 16){
            // Create RealmBasketCustomField & add it to the RealmRecentOrder
            RealmObjectSchema basketCustomFieldSchema = schema.create("RealmBasketCustomField")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired", boolean.class)
                    .addField("label", String.class)
                    .addField("scope", String.class)
                    .addField("validationRegex", String.class)
                    .addField("value", String.class);
            schema.get("RealmRecentOrder")
                    .addRealmListField("customFields", basketCustomFieldSchema);
            oldVersion += 1;
        }

        // The final step. oldVersion is not raised here because no later block reads it.
        if(oldVersion == 17){
            // Add RealmUser field named gcmRegId
            schema.get("RealmUser")
                    .addField("gcmRegId", String.class);

        }

    }

    /**
     * Every RealmMigrationHandler equals every other, so two configurations built with separate
     * handler instances compare equal wherever the handler takes part in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof RealmMigrationHandler);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals/hashCode contract, since all instances are equal.
        return 37;
    }
}
