/*
 * Groups a reply's notifications, rewards and pinned message text, each read by Gson from its key.
 */
package com.seltatix.PunchhSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhOffers {
    @SerializedName("notifications")
    public List<PunchhNotification> notifications;

    @SerializedName("pinned_message")
    public String pinnedMessage;

    @SerializedName("rewards")
    public List<PunchhReward> rewards;
}
