/*
 * Holds loyalty program settings: gift card amount limits, feedback rating options, the three
 * strings misc1 to misc3, and the list of redeemable rewards. The meta constructor copies each
 * setting from a PunchhProgramMeta. It converts every PunchhRedeemable into a
 * LoyaltyRedeemableReward through an RxJava Observable chain that runs to completion on the
 * calling thread.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedeemable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class LoyaltyProgram {
    private double maximumGiftCardAmount;
    private int maximumRatingInFeedback;
    private double minimumGiftCardAmount;
    private String misc1;
    private String misc2;
    private String misc3;
    private List<LoyaltyRedeemableReward> redeemables;
    private boolean allowRatingInFeedback;

    public LoyaltyProgram() { }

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

    /**
     * Returns the stored list itself, not a copy; it is null after the no-argument constructor
     * until setRedeemables is called.
     */
    public List<LoyaltyRedeemableReward> getRedeemables() {
        return redeemables;
    }

    public boolean isAllowRatingInFeedback() {
        return allowRatingInFeedback;
    }

    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public void setMaximumGiftCardAmount(double maxGiftCardBalance) {
        this.maximumGiftCardAmount = maxGiftCardBalance;
    }

    public void setMaximumRatingInFeedback(int maximumRatingInFeedback) {
        this.maximumRatingInFeedback = maximumRatingInFeedback;
    }

    public void setMinimumGiftCardAmount(double giftCardMinimumAmount) {
        this.minimumGiftCardAmount = giftCardMinimumAmount;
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

    public void setRedeemables(List<LoyaltyRedeemableReward> redeemables) {
        this.redeemables = redeemables;
    }

    public LoyaltyProgram(PunchhProgramMeta meta){
        // meta must be non-null; every setting is copied as-is with no range checks, so a minimum
        // above the maximum passes through unchanged.
        this.minimumGiftCardAmount = meta.getGiftCardMinimumAmount();
        this.maximumGiftCardAmount = meta.getMaxGiftCardBalance();
        this.allowRatingInFeedback = meta.isAllowRatingInFeedback();
        this.maximumRatingInFeedback = meta.getMaximumRatingInFeedback();
        this.misc1 = meta.getMisc1();
        this.misc2 = meta.getMisc2();
        this.misc3 = meta.getMisc3();

        // Converts each redeemable synchronously, falling back to an empty list
        this.redeemables = Observable.from(meta.getRedeemables()).map(new Func1<PunchhRedeemable, LoyaltyRedeemableReward>() {
            @Override
            public LoyaltyRedeemableReward call(PunchhRedeemable punchhRedeemable) {
                // Each source item maps to exactly one reward, in the same order. toList gathers
                // them into a single list and toBlocking waits for it, so the constructor returns
                // with redeemables already filled; three redeemables give a three-element list.
                return new LoyaltyRedeemableReward(punchhRedeemable);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyRedeemableReward>());
    }
}
