/*
 * Gson target for an offers payload: a pinned message plus lists of notifications and rewards,
 * each null when its key is absent.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhOffers {
    @SerializedName("pinned_message")
    public String pinnedMessage;

    @SerializedName("notifications")
    public List<PunchhNotification> notifications;

    @SerializedName("rewards")
    public List<PunchhReward> rewards;

}
