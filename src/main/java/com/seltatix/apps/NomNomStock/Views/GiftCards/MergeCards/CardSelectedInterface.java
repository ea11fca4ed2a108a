/*
 * Callbacks a card list uses to toggle a card, ask whether it is selected, and report the selected
 * set.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.MergeCards;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

import java.util.List;

public interface CardSelectedInterface {
    void cardSelected(StoreValueCard card);

    boolean isCardSelected(StoreValueCard card);

    void refreshSelectCardListState(List<StoreValueCard> selectedCards);
}
