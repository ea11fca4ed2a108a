package com.seltatix.apps.NomNomStock.Views.GiftCards.EditCard;

/**
 * Receives changes of the card name from the header view.
 */
interface EditCardNameListener {
    /**
     * Called with the full field text after every change, possibly empty.
     */
    void setName(String name);
}
