/*
 * Writes a delivery address and a basket custom field through their Realm wrappers, closes the
 * Realm, then reads both back from a fresh instance and converts them to plain models. Closing
 * before reopening means the values checked come from storage and not from the objects just
 * written. Each case starts from an emptied default Realm.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import static org.junit.Assert.assertEquals;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored models written through their own constructors and read back from a new Realm. */
@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {

    @Before
    public void emptyStore() {
        // Realm must be initialised with a context before a configuration is set or an instance
        // opened.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(18L).build());
        Realm realm = Realm.getDefaultInstance();
        // Writes, including deleteAll, must run in a transaction; emptying the store keeps earlier
        // cases' rows from matching the lookups.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    @Test
    public void addressAndBasketFieldComeBackFromANewRealm() {
        BasketCustomField field = new BasketCustomField();
        field.setId(3);
        field.setLabel("Table");
        field.setValue("12");
        field.setRequired(true);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The address is stored under id 7, the value it is looked up by below.
        realm.copyToRealm(new RealmDeliveryAddress(new DeliveryAddress(7, "B", "1 Main St", "Town", "12345", "555", "Ring")));
        realm.copyToRealm(new RealmBasketCustomField(field));
        realm.commitTransaction();
        realm.close();

        Realm reopened = Realm.getDefaultInstance();
        // findFirst returns null when nothing matches, which would fail the case here with a
        // NullPointerException.
        DeliveryAddress address = reopened.where(RealmDeliveryAddress.class).equalTo("addressId", 7).findFirst().toAddress();
        assertEquals("1 Main St", address.getStreetAddress());
        assertEquals("Ring", address.getSpecialInstructions());
        BasketCustomField storedField = reopened.where(RealmBasketCustomField.class).equalTo("id", 3).findFirst().basketCustomField();
        assertEquals("12", storedField.getValue());
        assertEquals(true, storedField.isRequired());
        reopened.close();
    }
}
