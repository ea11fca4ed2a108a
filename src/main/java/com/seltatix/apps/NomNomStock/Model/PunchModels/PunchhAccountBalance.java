/*
 * Carries the balance response as two parts, a single detail object and a list of rewards, each
 * exposed through a getter and setter pair that pass references through unchanged.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Balance response holding the detail block and the reward list, mapped by their SerializedName names.
 */
public class PunchhAccountBalance {
    /**
     * Package-private unlike rewards, so classes in this package can also read it directly; Gson
     * maps it either way.
     */
    @SerializedName(value = "account_balance_details")
    PunchhAccountBalanceDetail accountBalanceDetail;
    /**
     * Stays null when the response has no rewards key, so getRewards can return null rather than
     * an empty list.
     */
    @SerializedName(value = "rewards")
    private List<PunchhReward> rewards;

    public PunchhAccountBalanceDetail getAccountBalanceDetail() {
        return accountBalanceDetail;
    }

    public void setAccountBalanceDetail(PunchhAccountBalanceDetail accountBalanceDetail) {
        this.accountBalanceDetail = accountBalanceDetail;
    }

    public void setRewards(List<PunchhReward> rewards) {
        this.rewards = rewards;
    }


    public List<PunchhReward> getRewards() {
        return rewards;
    }

}
