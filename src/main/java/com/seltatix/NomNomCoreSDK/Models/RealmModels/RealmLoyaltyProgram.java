/*
 * Stores a loyalty program's settings in Realm and converts them to and from the LoyaltyProgram
 * model in both directions. The copying constructor reads every setting from a LoyaltyProgram and
 * turns each of its redeemables into a RealmLoyaltyRedeemableReward. loyaltyProgram() does the
 * reverse by calling getLoyaltyRedeemable() on each stored reward. Both directions map the list
 * synchronously through RxJava and block until the whole list is built.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

import rx.Observable;

import rx.functions.Func1;

public class RealmLoyaltyProgram extends RealmObject {
    private double minimumGiftCardAmount;
    private double maximumGiftCardAmount;
    private boolean allowRatingInFeedback;
    private int maximumRatingInFeedback;
    private String misc1;
    private String misc2;
    private String misc3;
    /**
     * Both constructors set this to 1, so every program built here has the same id until
     * setProgramId changes it.
     */
    private int programId;
    /**
     * This is null after the no-argument constructor, and only the copying constructor or
     * setRedeemables fills it.
     */
    private RealmList<RealmLoyaltyRedeemableReward> redeemables;


    /**
     * Realm needs a public no-argument constructor to create instances. This one sets only
     * programId, so the amounts and the rating stay 0, the flag stays false, and the strings and
     * the list stay null.
     */
    public RealmLoyaltyProgram()
    {
        this.programId = 1;
    }

    public RealmLoyaltyProgram(LoyaltyProgram loyaltyProgram)
    {
        this.programId = 1;
        this.minimumGiftCardAmount = loyaltyProgram.getMinimumGiftCardAmount();
        this.maximumGiftCardAmount = loyaltyProgram.getMaximumGiftCardAmount();
        this.allowRatingInFeedback = loyaltyProgram.isAllowRatingInFeedback();
        this.maximumRatingInFeedback = loyaltyProgram.getMaximumRatingInFeedback();
        this.misc1 = loyaltyProgram.getMisc1();
        this.misc2 = loyaltyProgram.getMisc2();
        this.misc3= loyaltyProgram.getMisc3();
        // A new RealmList is created and then filled, so the stored list is never the same list
        // object as the source's list.
        this.redeemables = new RealmList<>();
        // Each source reward becomes a new RealmLoyaltyRedeemableReward, in the same order. toList
        // gathers them into one list and toBlocking waits for it on the calling thread. toList
        // emits a list even when the source is empty, so zero redeemables give an empty list. For
        // example, rewards A and B produce the list [RealmA, RealmB].
        this.redeemables.addAll(Observable.from(loyaltyProgram.getRedeemables()).map(new Func1<LoyaltyRedeemableReward, RealmLoyaltyRedeemableReward>() {
            @Override
            public RealmLoyaltyRedeemableReward call(LoyaltyRedeemableReward loyaltyRedeemableReward) {
                return new RealmLoyaltyRedeemableReward(loyaltyRedeemableReward);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyRedeemableReward>()));
    }

    public double getMaximumGiftCardAmount() {
        return maximumGiftCardAmount;
    }

    public int getMaximumRatingInFeedback() {
        return maximumRatingInFeedback;
    }

    public double getMinimumGiftCardAmount() {
        return minimumGiftCardAmount;
    }

    public String getMisc1() {
        return misc1;
    }

    public String getMisc2() {
        return misc2;
    }

    public String getMisc3() {
        return misc3;
    }

    public int getProgramId() {
        return programId;
    }

    public RealmList<RealmLoyaltyRedeemableReward> getRedeemables() {
        return redeemables;
    }

    public boolean isAllowRatingInFeedback() {
        return allowRatingInFeedback;
    }

    public LoyaltyProgram loyaltyProgram(){
        // The result is a new, detached LoyaltyProgram. programId has no setter called here, so it
        // is not carried across.
        LoyaltyProgram loyaltyProgram = new LoyaltyProgram();
        loyaltyProgram.setMinimumGiftCardAmount(this.getMinimumGiftCardAmount());
        loyaltyProgram.setMaximumGiftCardAmount(this.getMaximumGiftCardAmount());
        loyaltyProgram.setAllowRatingInFeedback(this.isAllowRatingInFeedback());
        loyaltyProgram.setMaximumRatingInFeedback(this.getMaximumRatingInFeedback());
        loyaltyProgram.setMisc1(this.getMisc1());
        loyaltyProgram.setMisc2(this.getMisc2());
        loyaltyProgram.setMisc3(this.getMisc3());
        // This mirrors the constructor: each stored reward is turned back through
        // getLoyaltyRedeemable(), order is kept, and the gathered list goes to setRedeemables. An
        // empty RealmList gives an empty list.
        loyaltyProgram.setRedeemables(Observable.from(this.getRedeemables()).map(new Func1<RealmLoyaltyRedeemableReward, LoyaltyRedeemableReward>() {
            @Override
            public LoyaltyRedeemableReward call(RealmLoyaltyRedeemableReward realmLoyaltyRedeemableReward) {
                return realmLoyaltyRedeemableReward.getLoyaltyRedeemable();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyRedeemableReward>()));

        return loyaltyProgram;
    }

    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public void setMaximumGiftCardAmount(double maximumGiftCardAmount) {
        this.maximumGiftCardAmount = maximumGiftCardAmount;
    }

    public void setMaximumRatingInFeedback(int maximumRatingInFeedback) {
        this.maximumRatingInFeedback = maximumRatingInFeedback;
    }

    public void setMinimumGiftCardAmount(double minimumGiftCardAmount) {
        this.minimumGiftCardAmount = minimumGiftCardAmount;
    }

    public void setMisc1(String misc1) {
        this.misc1 = misc1;
    }

    public void setMisc2(String misc2) {
        this.misc2 = misc2;
    }

    public void setMisc3(String misc3) {
        this.misc3 = misc3;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    /**
     * The given list replaces the current one as a whole; nothing is copied or merged.
     */
    public void setRedeemables(RealmList<RealmLoyaltyRedeemableReward> redeemables) {
        this.redeemables = redeemables;
    }
}
