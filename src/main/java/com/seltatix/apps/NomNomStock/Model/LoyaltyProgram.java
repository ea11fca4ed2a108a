/*
 * Holds loyalty-program settings for the app: gift card amount bounds, whether feedback may carry
 * a rating and its maximum, three misc strings, and the rewards a customer can redeem. It is
 * filled either through setters after the no-arg constructor or in one step from a
 * PunchhProgramMeta. That constructor copies each scalar value as-is, then turns every
 * PunchhRedeemable into a LoyaltyRedeemableReward with an RxJava pipeline that it runs
 * synchronously through toBlocking, so the list is complete when the constructor returns.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProgramMeta;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedeemable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class LoyaltyProgram {

    /**
     * Lower and upper gift card amounts, taken from the meta's minimum amount and maximum balance;
     * this class enforces no relation between the two.
     */
    private double minimumGiftCardAmount;
    private double maximumGiftCardAmount;
    private boolean allowRatingInFeedback;
    private int maximumRatingInFeedback;
    private String misc1;
    private String misc2;
    private String misc3;
    /**
     * Null after the no-arg constructor; the meta constructor sets it to a new list holding one
     * reward per Punchh redeemable, in the source order.
     */
    private List<LoyaltyRedeemableReward> redeemables;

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
     * Returns the stored list itself, so changes made through the returned list also change this
     * program.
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

    public void setRedeemables(List<LoyaltyRedeemableReward> redeemables) {
        this.redeemables = redeemables;
    }

    /**
     * Leaves every field at its Java default (0, false or null) until the setters are called.
     */
    public LoyaltyProgram() {
    }


    /**
     * meta must be non-null; the seven scalar values are copied before the redeemables are
     * converted.
     */
    public LoyaltyProgram(PunchhProgramMeta meta) {
        this.minimumGiftCardAmount = meta.getGiftCardMinimumAmount();
        this.maximumGiftCardAmount = meta.getMaxGiftCardBalance();
        this.allowRatingInFeedback = meta.isAllowRatingInFeedback();
        this.maximumRatingInFeedback = meta.getMaximumRatingInFeedback();
        this.misc1 = meta.getMisc1();
        this.misc2 = meta.getMisc2();
        this.misc3 = meta.getMisc3();

        // map each Punchh redeemable to a reward and collect them, falling back to an empty list
        this.redeemables = Observable.from(meta.getRedeemables())
                .map(new Func1<PunchhRedeemable, LoyaltyRedeemableReward>() {
                    @Override
                    public LoyaltyRedeemableReward call(PunchhRedeemable redeemable) {
                        // Runs once per redeemable; for example, a meta with three redeemables
                        // yields a three-element list whose rewards copy each one's id, name,
                        // points, description, image URL and properties.
                        return new LoyaltyRedeemableReward(redeemable);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }
}
