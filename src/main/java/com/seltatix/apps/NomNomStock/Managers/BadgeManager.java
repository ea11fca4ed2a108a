/*
 * Process-wide singleton that holds a badge count and the ids of appended rewards and news items.
 * updateBadgeCount stores a new count and broadcasts "BrBadgeUpdate" so listeners can refresh.
 * clearItems empties both lists and zeroes the count without sending that broadcast.
 */
package com.seltatix.apps.NomNomStock.Managers;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.NomNomApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle badge notification count, for Rewards and News items
 */
public class BadgeManager {
    private static BadgeManager instance;

    public int badgeCount = 0;

    /**
     * Raw lists that accept duplicates: appendItem adds each id without checking whether it is
     * already present.
     */
    private final List rewardIds = new ArrayList();
    private final List newsItemIds = new ArrayList();

    /**
     * Lazy singleton for a badge manager.
     */
    public static BadgeManager getInstance() {
        if(instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    public void appendItem(LoyaltyReward item) {
        rewardIds.add(item.getRewardId());
    }

    public void clearItems() {
        rewardIds.clear();
        newsItemIds.clear();
        badgeCount = 0;
    }

    public void updateBadgeCount(int newBadgeCount) {
        badgeCount = newBadgeCount;

        // Let listeners know the badge count changed.
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "BrBadgeUpdate");
    }

    public void appendItem(NewsItem item) {
        newsItemIds.add(item.getNewsItemId());
    }
}
