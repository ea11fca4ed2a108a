/*
 * Loads the loyalty program metadata from the remote service, caches it as a single Realm row, and
 * passes the same reply to the gift-card, store, reward and user repositories so their cached
 * designs, locations, membership levels and profile questions refresh together. Cached reads
 * return the stored program, and each network refresh ends with a MetaDataUpdated broadcast.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.Version;
import com.seltatix.apps.NomNomStock.Network.Interface.MetaDataRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhMetaDataService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;

public class PunchhMetaDataRepository implements MetaDataRepositoryType, PunchhRepositoryType {
    // Persist
    private LoyaltyProgram loadCachedLoyaltyProgram() {
        Realm r = Realm.getDefaultInstance();
        try {
            // Reads the first cached loyalty program row. With none cached this throws, which
            // callers read as "no metadata cached yet".
            RealmLoyaltyProgram rCard = r.where(RealmLoyaltyProgram.class).findFirst();
            return rCard.loyaltyProgram();
        } finally {
            r.close();
        }
    }

    /**
     * Deletes any stored program and inserts the new one in one transaction, so the table holds
     * one row, which the findFirst read depends on.
     */
    private LoyaltyProgram saveLoyaltyProgram(PunchhProgramMeta meta) {
        LoyaltyProgram program = new LoyaltyProgram(meta);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmLoyaltyProgram.class);
        realm.copyToRealm(new RealmLoyaltyProgram(program));
        realm.commitTransaction();
        realm.close();

        return program;
    }


    // General
    @Override
    public boolean checkAppVersion(String thisVersion) throws Exception {
        // Returns true unless the version notes for thisVersion mark a forced upgrade.
        Version version = new Version(PunchhMetaDataService.getVersionNotes(thisVersion));

        return !version.isForceUpgrade;
    }

    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData)
            return loadCachedLoyaltyProgram();

        // The program is saved first and the dependent caches are filled before the broadcast, so
        // listeners find everything stored when they reload.
        PunchhProgramMeta meta = PunchhMetaDataService.getProgramMetaData();
        LoyaltyProgram program = saveLoyaltyProgram(meta);

        // Each repository's static persist method takes its own part of the same metadata reply.
        PunchhGiftCardRepository.persistCardDesigns(meta.getGiftCardDesigns());
        PunchhStoreRepository.persistStores(meta.getLocations());
        PunchhRewardRepository.persistLoyaltyTiers(meta.getMembershipLevels());
        PunchhUserRepository.persistProfileFieldQuestions(meta.getPunchhProfileFieldQuestions());

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);

        return program;
    }


    @Override
    public void removePersistedUserData() throws Exception {
        // Nothing to remove since this data is not user specific
    }
}
