package com.seltatix.apps.NomNomStock.Model.RealmModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The stored models written through their own constructors and read back from a new Realm. */
@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {

    @Before
    public void emptyStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(18L).build());
        Realm realm = Realm.getDefaultInstance();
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
        realm.copyToRealm(new RealmDeliveryAddress(new DeliveryAddress(7, "B", "1 Main St", "Town", "12345", "555", "Ring")));
        realm.copyToRealm(new RealmBasketCustomField(field));
        realm.commitTransaction();
        realm.close();

        Realm reopened = Realm.getDefaultInstance();
        DeliveryAddress address = reopened.where(RealmDeliveryAddress.class).equalTo("addressId", 7).findFirst().toAddress();
        assertEquals("1 Main St", address.getStreetAddress());
        assertEquals("Ring", address.getSpecialInstructions());
        BasketCustomField storedField = reopened.where(RealmBasketCustomField.class).equalTo("id", 3).findFirst().basketCustomField();
        assertEquals("12", storedField.getValue());
        assertEquals(true, storedField.isRequired());
        reopened.close();
    }

    @Test
    public void searchesFilterIgnoringCaseAndSortByName() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String name : new String[]{"Oak Park", "Harbor", "park avenue", "Central PARK"}) {
            realm.copyToRealm(new RealmSearchedLocation(name, new Location("test")));
        }
        realm.commitTransaction();

        RealmResults<RealmSearchedLocation> found = realm.where(RealmSearchedLocation.class)
                .contains("name", "park", Case.INSENSITIVE).sort("name", Sort.DESCENDING).findAll();
        List<String> names = new ArrayList<>();
        for (RealmSearchedLocation location : found) {
            names.add(location.searchedLocation().getName());
        }
        assertEquals(List.of("park avenue", "Oak Park", "Central PARK"), names);
        realm.close();
    }

    @Test
    public void aFailedTransactionKeepsNothing() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                r.copyToRealm(new RealmDeliveryAddress(new DeliveryAddress(9, "", "2 Side St", "Town", "", "", "")));
                throw new IllegalStateException("server refused");
            });
            fail();
        } catch (IllegalStateException expected) {
            assertNull(realm.where(RealmDeliveryAddress.class).equalTo("addressId", 9).findFirst());
        }
        realm.close();
    }
}
