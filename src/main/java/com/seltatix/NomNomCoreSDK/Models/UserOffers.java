/*
 * Bundles a user's rewards and notifications as two public lists. One constructor converts a
 * PunchhOffers object element by element, using LoyaltyReward and NewsItem constructors. The other
 * stores lists the caller has already built.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhNotification;
import com.seltatix.PunchhSDK.Models.PunchhOffers;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class UserOffers {
    public List<LoyaltyReward> rewards;
    public List<NewsItem> notifications;

    public UserOffers(PunchhOffers offers) {
        // Each PunchhReward maps to one LoyaltyReward in order; toBlocking waits on the calling
        // thread, and firstOrDefault supplies an empty list if no list is emitted.
        rewards = Observable.from(offers.rewards)
                .map(new Func1<PunchhReward, LoyaltyReward>() {
                    @Override
                    public LoyaltyReward call(PunchhReward punchhReward) {
                        return new LoyaltyReward(punchhReward);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<LoyaltyReward>());

        // Notifications are converted the same way, with each PunchhNotification turned into one
        // NewsItem.
        notifications = Observable.from(offers.notifications)
                .map(new Func1<PunchhNotification, NewsItem>() {
                    @Override
                    public NewsItem call(PunchhNotification punchhNotification) {
                        return new NewsItem(punchhNotification);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<NewsItem>());
    }

    /**
     * Keeps the caller's list references as given, so later changes to those lists show through
     * this object.
     */
    public UserOffers(List<LoyaltyReward> rewards, List<NewsItem> notifications) {
        this.rewards = rewards;
        this.notifications = notifications;
    }
}
