/*
 * Callback that receives the contact detail string picked from the list.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

public interface ContactSelectionInterface {

    void onContactSelected(String detail);
}
