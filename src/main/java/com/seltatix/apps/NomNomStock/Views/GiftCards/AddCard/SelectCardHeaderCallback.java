/*
 * Callback through which a card name is passed on as a string.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard;

public interface SelectCardHeaderCallback {
    void setCardName(String cardName);
}
