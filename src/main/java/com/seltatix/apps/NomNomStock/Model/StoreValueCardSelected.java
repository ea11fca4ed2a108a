/*
 * Pairs a chosen card with an amount; tipPortion is not set by the constructor and starts at 0.
 */
package com.seltatix.apps.NomNomStock.Model;

public class StoreValueCardSelected {
    public StoreValueCard storeValueCard;
    public double amount;
    public double tipPortion;

    public StoreValueCardSelected(StoreValueCard card, double amount){
        this.storeValueCard = card;
        this.amount = amount;
    }
}
