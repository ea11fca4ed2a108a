/*
 * Holds reward-type and message-code strings that are compared against reward fields such as
 * rewardType on the success screen.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

enum class StackMarketConstants(val value: String) {
    Digital_Merchant("Digital_Merch"),
    Physical_Merchant("Physical_Merch"),
    XBOX_Merchant("XBOX"),
    Merchandise("Merchandise"),
    Other("Other"),

    DIGITAL_MERCH_REDEMTION_SUCCESS_CODE("DINE-MSG-0001")
}
