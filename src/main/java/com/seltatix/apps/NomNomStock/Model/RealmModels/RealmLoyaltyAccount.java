/*
 * Persists the user's loyalty account as one Realm row and rebuilds a LoyaltyAccount from it,
 * together with the stored tiers and rewards. Both constructors set the primary key to
 * kRealmLoyalAccountKey, so unless setAccountId changes it, every account object shares that
 * single key. The copying constructor stores the status as its string value. loyaltyAccount()
 * converts that string back with LoyaltyAccountStatus.fromString, looks up the matching
 * RealmLoyaltyTier by tier code and attaches every stored RealmLoyaltyReward.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Utils.Enums.LoyaltyAccountStatus;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import rx.Observable;

import rx.functions.Func1;

public class RealmLoyaltyAccount extends RealmObject {
    @PrimaryKey
    private int accountId;
    private String accountStatus, tierLabel;
    private int tierCode;//tell which tier the account is in
    /**
     * Point balances are stored as given; no relation between pending, redeemable and lifetime
     * points is enforced here.
     */
    private int pendingPoints,redeemablePoints,lifetimePoints;

    /**
     * Even the empty constructor assigns key 1, so a row created without data still occupies the
     * one account key.
     */
    public RealmLoyaltyAccount() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$accountId(kRealmLoyalAccountKey);
    }
    public static final int kRealmLoyalAccountKey =1;

    public int getAccountId() {
        return realmGet$accountId();
    }

    public void setAccountId(int accountId) {
        realmSet$accountId( accountId);
    }

    public RealmLoyaltyAccount(LoyaltyAccount account) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$accountId(kRealmLoyalAccountKey);
        realmSet$accountId(kRealmLoyalAccountKey);
        // Stores the enum's val string rather than the enum itself; a null status from the model
        // throws NullPointerException here.
        realmSet$accountStatus(account.getAccountStatus().val);
        realmSet$tierCode (account.getTierCode());
        realmSet$tierLabel (account.getTierLabel());
        realmSet$pendingPoints (account.getPendingPoints());
        realmSet$lifetimePoints (account.getLifetimePoints());
        realmSet$redeemablePoints(account.getRedeemablePoints());
    }



    public String getAccountStatus() {
        return realmGet$accountStatus();
    }

    public void setAccountStatus(String accountStatus) {
        realmSet$accountStatus( accountStatus);
    }

    public int getPendingPoints() {
        return realmGet$pendingPoints();
    }

    public void setPendingPoints(int pendingPoints) {
        realmSet$pendingPoints( pendingPoints);
    }

    public int getRedeemablePoints() {
        return realmGet$redeemablePoints();
    }

    public void setRedeemablePoints(int redeemablePoints) {
        realmSet$redeemablePoints( redeemablePoints);
    }

    public int getLifetimePoints() {
        return realmGet$lifetimePoints();
    }

    public void setLifetimePoints(int lifetimePoints) {
        realmSet$lifetimePoints( lifetimePoints);
    }

    public int getTierCode() {
        return realmGet$tierCode();
    }

    public void setTierCode(int tierCode) {
        realmSet$tierCode( tierCode);
    }

    public String getTierLabel() {
        return realmGet$tierLabel();
    }

    public void setTierLabel(String tierLabel) {
        realmSet$tierLabel( tierLabel);
    }



    /**
     * Opens the default Realm for its own queries and closes it before returning, so the caller
     * needs no open instance. The tier and the rewards must be turned into plain models before the
     * close, because results from a closed Realm can no longer be read.
     */
    public LoyaltyAccount loyaltyAccount (){
        Realm realm = Realm.getDefaultInstance();
        // Matches the tierId column of RealmLoyaltyTier against this account's tierCode and keeps
        // only the first match; with no match the current tier is left unset.
        RealmLoyaltyTier realmLoyaltyTier = realm.where(RealmLoyaltyTier.class).equalTo("tierId",getTierCode()).findFirst();
        // Every stored reward is attached, with no filter by tier or account.
        RealmResults<RealmLoyaltyReward> realmLoyaltyRewards = realm.where(RealmLoyaltyReward.class).findAll();
        LoyaltyAccount account = new LoyaltyAccount();
        account.setAccountStatus(LoyaltyAccountStatus.fromString( getAccountStatus()));
        account.setTierCode( getTierCode());
        account.setTierLabel( getTierLabel());
        account.setPendingPoints( getPendingPoints());
        account.setLifetimePoints( getLifetimePoints());
        if(realmLoyaltyTier != null)
            account.setCurrentTier( realmLoyaltyTier.loyaltyTier());
        account.setRedeemablePoints( getRedeemablePoints());
        // toList() emits one list even when there are no rewards, so first() receives an empty
        // list instead of failing; toBlocking() makes the mapping finish before realm.close()
        // below.
        account.setRewards(Observable.from(realmLoyaltyRewards).map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(RealmLoyaltyReward loyaltyReward) {
                return loyaltyReward.loyaltyReward();
            }
        }).toList().toBlocking().first());

        realm.close();
        return account;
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
