package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.List;

import jc.c_2;

/**
 * Holds a pinned message plus lists of notifications and rewards. None of the fields has an
 * initializer, so each is null until set.
 */
public class PunchhOffers {
    @c_2("pinned_message")
    public String pinnedMessage;

    @c_2("notifications")
    public List<PunchhNotification> notifications;

    @c_2("rewards")
    public List<PunchhReward> rewards;

}
