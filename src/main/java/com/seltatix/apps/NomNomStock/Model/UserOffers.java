package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;

import java.util.ArrayList;
import java.util.List;

import vl.StreamOps;

import zl.MapFunction;

/**
 * Offers from Punchh, split into rewards and news notifications.
 */
public class UserOffers {

    public List<LoyaltyReward> rewards;
    public List<NewsItem> notifications;

    public UserOffers(List<LoyaltyReward> rewards, List<NewsItem> notifications) {

        this.rewards = rewards;
        this.notifications = notifications;
    }

    public UserOffers(PunchhOffers punchhOffers) {

        // Each PunchhReward becomes a LoyaltyReward and each PunchhNotification becomes a
        // NewsItem, through their constructors.
        rewards = StreamOps.l(punchhOffers.rewards).p(new MapFunction<PunchhReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(PunchhReward punchhReward) {
                return new LoyaltyReward(punchhReward);
            }
        }).I().H().d(new ArrayList<LoyaltyReward>());
        notifications = StreamOps.l(punchhOffers.notifications).p(new MapFunction<PunchhNotification, NewsItem>() {
            @Override
            public NewsItem call(PunchhNotification punchhNotification) {
                return new NewsItem(punchhNotification);
            }
        }).I().H().d(new ArrayList<NewsItem>());
    }
}
