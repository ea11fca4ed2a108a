/*
 * Stores the loyalty account summary (status text, tier code and label, and pending, lifetime and
 * redeemable points) as a Realm object. Both constructors set the id to the constant
 * kRealmLoyalAccountKey. loyaltyAccount() rebuilds the LoyaltyAccount model by combining these
 * fields with other Realm data: it opens the default Realm, looks up the RealmLoyaltyTier whose
 * tierId equals the tier code, and loads every RealmLoyaltyReward. The account status is kept as
 * the enum's val string and parsed back with LoyaltyAccountStatus.fromString.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Utils.Enums.LoyaltyAccountStatus;
import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;
import io.realm.Realm;

import rx.Observable;

import rx.functions.Func1;

public class RealmLoyaltyAccount extends RealmObject {
    /**
     * Fixed id that both constructors assign, so every instance they build starts with id 1.
     */
    public static final int kRealmLoyalAccountKey = 1;

    private int accountId;
    /**
     * Holds the LoyaltyAccountStatus val string rather than the enum itself.
     */
    private String accountStatus;
    private int tierCode;
    private String tierLabel;
    private int pendingPoints;
    private int lifetimePoints;
    private int redeemablePoints;

    /**
     * Sets the id to the fixed key after any proxy context injection, so a new object starts with
     * id 1 rather than 0.
     */
    public RealmLoyaltyAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$accountId(kRealmLoyalAccountKey);
    }

    public int getAccountId() {
        return realmGet$accountId();
    }

    public String getAccountStatus() {
        return realmGet$accountStatus();
    }

    public int getLifetimePoints() {
        return realmGet$lifetimePoints();
    }

    public int getPendingPoints() {
        return realmGet$pendingPoints();
    }

    public int getRedeemablePoints() {
        return realmGet$redeemablePoints();
    }

    public int getTierCode() {
        return realmGet$tierCode();
    }

    public String getTierLabel() {
        return realmGet$tierLabel();
    }

    /**
     * Opens its own default Realm instance, so no Realm needs to be passed in, and closes it
     * before returning. The returned account, its tier and its rewards are plain objects built
     * before the close.
     */
    public LoyaltyAccount loyaltyAccount(){
        Realm realm = Realm.getDefaultInstance();


        // Finds the tier whose tierId equals this account's tierCode; with tierCode 3 only a
        // RealmLoyaltyTier with tierId 3 matches, and findFirst returns null when none does.
        RealmLoyaltyTier current_tier = realm.where(RealmLoyaltyTier.class)
                .equalTo("tierId", getTierCode())
                .findFirst();

        // Every stored reward is loaded, with no filter by tier or points.
        RealmResults<RealmLoyaltyReward> rewards = realm.where(RealmLoyaltyReward.class)
                .findAll();


        LoyaltyAccount loyaltyAccount = new LoyaltyAccount();
        loyaltyAccount.setAccountStatus(LoyaltyAccountStatus.fromString(getAccountStatus()));
        loyaltyAccount.setTierCode(getTierCode());
        loyaltyAccount.setTierLabel(getTierLabel());
        loyaltyAccount.setPendingPoints(getPendingPoints());
        loyaltyAccount.setLifetimePoints(getLifetimePoints());
        // The current tier is left unset on the model when no tier matches.
        if (current_tier != null)
        {
            loyaltyAccount.setCurrentTier(current_tier.loyaltyTier());
        }
        loyaltyAccount.setRedeemablePoints(getRedeemablePoints());
        // toList always emits one list, even for zero rewards, so first() receives an empty list
        // instead of failing when no rewards are stored.
        loyaltyAccount.setRewards(
                Observable.from(rewards)
                        .map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
                            @Override
                            public LoyaltyReward call(RealmLoyaltyReward rewards) {
                                return rewards.loyaltyReward();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first());
        realm.close();
        return loyaltyAccount;
    }

    public void setAccountId(int accountId) {
        realmSet$accountId(accountId);
    }

    public void setAccountStatus(String accountStatus) {
        realmSet$accountStatus(accountStatus);
    }

    public void setLifetimePoints(int lifetimePoints) {
        realmSet$lifetimePoints(lifetimePoints);
    }

    public void setPendingPoints(int pendingPoints) {
        realmSet$pendingPoints(pendingPoints);
    }

    public void setRedeemablePoints(int redeemablePoints) {
        realmSet$redeemablePoints(redeemablePoints);
    }

    public void setTierCode(int tierCode) {
        realmSet$tierCode(tierCode);
    }

    public void setTierLabel(String tierLabel) {
        realmSet$tierLabel(tierLabel);
    }

    /**
     * The id is forced to the fixed key rather than taken from loyaltyAccount. Both loyaltyAccount
     * and its status must be non-null, because the status is read through .val.
     */
    public RealmLoyaltyAccount(LoyaltyAccount loyaltyAccount) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$accountId(kRealmLoyalAccountKey);
        realmSet$accountId(kRealmLoyalAccountKey);
        realmSet$accountStatus(loyaltyAccount.getAccountStatus().val);
        realmSet$tierCode(loyaltyAccount.getTierCode());
        realmSet$tierLabel(loyaltyAccount.getTierLabel());
        realmSet$pendingPoints(loyaltyAccount.getPendingPoints());
        realmSet$lifetimePoints(loyaltyAccount.getLifetimePoints());
        realmSet$redeemablePoints(loyaltyAccount.getRedeemablePoints());
    }

    public int realmGet$accountId() {
        return accountId;
    }

    public String realmGet$accountStatus() {
        return accountStatus;
    }

    public int realmGet$lifetimePoints() {
        return lifetimePoints;
    }

    public int realmGet$pendingPoints() {
        return pendingPoints;
    }

    public int realmGet$redeemablePoints() {
        return redeemablePoints;
    }

    public int realmGet$tierCode() {
        return tierCode;
    }

    public String realmGet$tierLabel() {
        return tierLabel;
    }

    public void realmSet$accountId(int accountId) {
        this.accountId = accountId;
    }

    public void realmSet$accountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void realmSet$lifetimePoints(int lifetimePoints) {
        this.lifetimePoints = lifetimePoints;
    }

    public void realmSet$pendingPoints(int pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void realmSet$redeemablePoints(int redeemablePoints) {
        this.redeemablePoints = redeemablePoints;
    }

    public void realmSet$tierCode(int tierCode) {
        this.tierCode = tierCode;
    }

    public void realmSet$tierLabel(String tierLabel) {
        this.tierLabel = tierLabel;
    }
}
