/*
 * Holds one account balance reply as read by Gson: a list of rewards plus a nested detail object
 * with the point and currency totals. Fields are filled by their JSON keys, not by the setters.
 */
package com.seltatix.PunchhSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PunchhAccountBalance {
    @SerializedName("rewards")
    private List<PunchhReward> rewards;

    /**
     * Stays null when the reply has no account_balance_details key.
     */
    @SerializedName("account_balance_details")
    PunchhAccountBalanceDetail accountBalanceDetail;

    public PunchhAccountBalanceDetail getAccountBalanceDetail() {
        return accountBalanceDetail;
    }

    public List<PunchhReward> getRewards() {
        return rewards;
    }

    public void setAccountBalanceDetail(PunchhAccountBalanceDetail accountBalanceDetail) {
        this.accountBalanceDetail = accountBalanceDetail;
    }

    public void setRewards(List<PunchhReward> rewards) {
        this.rewards = rewards;
    }
}
