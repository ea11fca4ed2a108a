/*
 * Holds a user's loyalty rewards and news notifications, either passed in directly or converted
 * one-to-one from a PunchhOffers. In the converting constructor, both lists are built
 * synchronously with RxJava and keep the source order.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class UserOffers {

    public List<LoyaltyReward> rewards;
    public List<NewsItem> notifications;

    public UserOffers(List<LoyaltyReward> rewards, List<NewsItem> notifications) {

        this.rewards = rewards;
        this.notifications = notifications;
    }

    public UserOffers(PunchhOffers punchhOffers) {

        // toBlocking makes the collection finish before the constructor returns, so both fields
        // are complete lists afterwards.
        rewards = Observable.from(punchhOffers.rewards).map(new Func1<PunchhReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(PunchhReward punchhReward) {
                return new LoyaltyReward(punchhReward);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyReward>());
        notifications = Observable.from(punchhOffers.notifications).map(new Func1<PunchhNotification, NewsItem>() {
            @Override
            public NewsItem call(PunchhNotification punchhNotification) {
                return new NewsItem(punchhNotification);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<NewsItem>());
    }
}
