/*
 * Maps the app's LoyaltyProgram model to a Realm-persisted record and back. The constructor that
 * takes a LoyaltyProgram copies each scalar field and turns every redeemable into a
 * RealmLoyaltyRedeemableReward held in a RealmList. loyaltyProgram() walks that list the other way
 * through getLoyaltyRedeemable(). Both constructors set programId to 1, so every record built here
 * carries the same id unless setProgramId is called afterwards.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

/*
Program:
RealmLoyaltyProgram is persisted in the realm database
programId is always set to 1
*/

public class RealmLoyaltyProgram extends RealmObject
{
	/**
	 * Set to 1 by both constructors; only setProgramId changes it.
	 */
	private int programId;
	private double minimumGiftCardAmount;
	private double maximumGiftCardAmount;
	private boolean allowRatingInFeedback;
	private int maximumRatingInFeedback;
	private String misc1;
	private String misc2;
	private String misc3;
	/**
	 * Holds the converted rewards in the order of the source list.
	 */
	private RealmList<RealmLoyaltyRedeemableReward> redeemables;

	/**
	 * Realm creates instances through a public no-argument constructor, so this one must stay; it
	 * still fixes programId at 1.
	 */
	public RealmLoyaltyProgram() {
		this.programId = 1;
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

	public void setRedeemables(RealmList<RealmLoyaltyRedeemableReward> redeemables) {
		this.redeemables = redeemables;
	}


	/*
	Creates a RealmLoyaltyProgram with the properties of the LoyaltyProgram object; programId is set to 1
	param loyaltyProgram - the LoyaltyProgram object to copy
	*/
	public RealmLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
		// The id is fixed here rather than read from the source.
		this.programId = 1;
		this.setMinimumGiftCardAmount(loyaltyProgram.getMinimumGiftCardAmount());
		this.setMaximumGiftCardAmount(loyaltyProgram.getMaximumGiftCardAmount());
		this.setAllowRatingInFeedback(loyaltyProgram.isAllowRatingInFeedback());
        this.setMaximumRatingInFeedback(loyaltyProgram.getMaximumRatingInFeedback());
		this.setMisc1(loyaltyProgram.getMisc1());
		this.setMisc2(loyaltyProgram.getMisc2());
		this.setMisc3(loyaltyProgram.getMisc3());
        // A fresh RealmList is filled below, so the record never shares the source's list object.
        RealmList<RealmLoyaltyRedeemableReward> realmLoyaltyRedeemableRewards = new RealmList<>();
		// Maps each LoyaltyRedeemableReward, in order, through the copying constructor; toList
		// gathers the results into one list and toBlocking waits for it on the calling thread. For
		// example, a source with rewards A and B gives a list of two new Realm rewards copying A,
		// then B, and an empty source gives an empty list. The source's getRedeemables() is
		// iterated, so it must be non-null.
		List<RealmLoyaltyRedeemableReward> redeemablesList = Observable.from(loyaltyProgram.getRedeemables())
            .map(new Func1<LoyaltyRedeemableReward, RealmLoyaltyRedeemableReward>() {
            @Override
            public RealmLoyaltyRedeemableReward call(LoyaltyRedeemableReward loyaltyRedeemable) {
                return new RealmLoyaltyRedeemableReward(loyaltyRedeemable);
            };
        })
        .toList()
        .toBlocking()
        .firstOrDefault(new ArrayList<RealmLoyaltyRedeemableReward>());
        // addAll moves the plain list's elements into the RealmList that is stored.
        realmLoyaltyRedeemableRewards.addAll(redeemablesList);
        this.setRedeemables(realmLoyaltyRedeemableRewards);
	}

	/*
	Returns a LoyaltyProgram object with the properties of the RealmLoyaltyProgram object except programId
	*/
	public LoyaltyProgram loyaltyProgram() {
		LoyaltyProgram loyaltyProgram = new LoyaltyProgram();
		loyaltyProgram.setMinimumGiftCardAmount(this.getMinimumGiftCardAmount());
		loyaltyProgram.setMaximumGiftCardAmount(this.getMaximumGiftCardAmount());
		loyaltyProgram.setAllowRatingInFeedback(this.isAllowRatingInFeedback());
		loyaltyProgram.setMaximumRatingInFeedback(this.getMaximumRatingInFeedback());
		loyaltyProgram.setMisc1(this.getMisc1());
		loyaltyProgram.setMisc2(this.getMisc2());
		loyaltyProgram.setMisc3(this.getMisc3());
        // Same pipeline in reverse: each stored reward yields a new LoyaltyRedeemableReward
        // through getLoyaltyRedeemable(), in list order, collected synchronously on the calling
        // thread.
        List<LoyaltyRedeemableReward> redeemablesList =  Observable.from(this.getRedeemables())
            .map(new Func1<RealmLoyaltyRedeemableReward, LoyaltyRedeemableReward>() {
            @Override
            public LoyaltyRedeemableReward call(RealmLoyaltyRedeemableReward realmLoyaltyRedeemable) {
                return realmLoyaltyRedeemable.getLoyaltyRedeemable();
            };
        })
        .toList()
        .toBlocking()
        .firstOrDefault(new ArrayList<LoyaltyRedeemableReward>());
		loyaltyProgram.setRedeemables(redeemablesList);
		return loyaltyProgram;
	}

}
