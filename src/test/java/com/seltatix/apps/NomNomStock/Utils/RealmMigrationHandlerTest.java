/*
 * Writes a loyalty tier into a Realm file at schema version 10, reopens the same file at version
 * 18 through the migration handler, and checks that the tier's points multiplier reads back
 * unchanged.
 */
package com.seltatix.apps.NomNomStock.Utils;

import static org.junit.Assert.assertEquals;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upgrading a stored file to the app's schema version keeps the values its steps move. */
@RunWith(RobolectricTestRunner.class)
public class RealmMigrationHandlerTest {

    @Test
    public void tierMultiplierSurvivesTheUpgradeFromVersion10() {
        // Both configurations name the same file, so the second open finds this version-10 data
        // and has to run the migration over it.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name("upgrade.realm").schemaVersion(10L).build());
        RealmLoyaltyTier tier = new RealmLoyaltyTier();
        tier.setTierId(4);
        tier.setPointsMultiplier(2);
        old.executeTransaction(realm -> realm.copyToRealm(tier));
        // Closed before reopening, so the next open applies the new configuration instead of
        // meeting this instance.
        old.close();

        Realm upgraded = Realm.getInstance(new RealmConfiguration.Builder().name("upgrade.realm")
                .schemaVersion(18L).migration(new RealmMigrationHandler()).build());
        // The comparison is made as a double with zero tolerance, so the migrated multiplier must
        // be exactly 2.0.
        assertEquals(2.0, upgraded.where(RealmLoyaltyTier.class).equalTo("tierId", 4).findFirst().getPointsMultiplier(), 0.0);
        upgraded.close();
    }
}
