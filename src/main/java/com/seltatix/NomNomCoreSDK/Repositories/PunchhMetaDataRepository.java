/*
 * Supplies the app version check and the loyalty program metadata from Punchh. A network fetch
 * stores the program in Realm, where only one program is kept. It then passes the gift-card
 * designs, locations, membership levels and profile questions from the same response to the static
 * persist methods of the other Punchh repositories, and broadcasts MetaDataUpdated. The cached
 * path reads only the stored program.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.Version;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhVersionNotes;
import com.seltatix.PunchhSDK.Services.PunchhMetaDataService;

import io.realm.Realm;

public class PunchhMetaDataRepository implements MetaDataRepositoryType, PunchhRepositoryType {
    @Override
    public boolean checkAppVersion(String applicationCode) throws Exception {
        PunchhVersionNotes response = PunchhMetaDataService.getVersionNotes(applicationCode);
        Version version = new Version(response);
        // Returns true unless the version notes demand a forced upgrade.
        return !version.isForceUpgrade;
    }

    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin origin) throws Exception {
        // The cached path also skips all the related persist calls and the broadcast.
        if(origin == DataOrigin.CachedData)
            return loadCachedProgram();

        PunchhProgramMeta response = PunchhMetaDataService.getProgramMetaData();
        LoyaltyProgram program = saveProgram(response);

        // These run after the program is saved. If one throws, the later persist calls and the
        // broadcast are skipped.
        PunchhGiftCardRepository.persistCardDesigns(response.getGiftCardDesigns());
        PunchhStoreRepository.persistStores(response.getLocations());
        PunchhRewardRepository.persistLoyaltyTiers(response.getMembershipLevels());
        PunchhUserRepository.persistProfileFieldQuestions(response.getPunchhProfileFieldQuestions());
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);
        return program;
    }

    /**
     * Reads the single stored program, and the finally block closes the Realm even if conversion
     * throws. With nothing cached, findFirst yields null and the dereference throws, so a network
     * fetch must have happened first.
     */
    private LoyaltyProgram loadCachedProgram() throws Exception
    {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmLoyaltyProgram realmLoyaltyProgram = realm.where(RealmLoyaltyProgram.class).findFirst();
            LoyaltyProgram loyaltyProgram = realmLoyaltyProgram.loyaltyProgram();
            return loyaltyProgram;
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes any stored program before inserting the new one, in one transaction, so at most one
     * program row exists for loadCachedProgram to find.
     */
    private LoyaltyProgram saveProgram(PunchhProgramMeta program) throws Exception
    {
        LoyaltyProgram loyaltyProgram = new LoyaltyProgram(program);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmLoyaltyProgram.class);
        realm.copyToRealm(new RealmLoyaltyProgram(loyaltyProgram));
        realm.commitTransaction();
        realm.close();
        return loyaltyProgram;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        //Nothing to remove.
    }
}
