/*
 * Pairs a card with an amount; the constructor leaves tipPortion at 0.0 until it is assigned
 * directly.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class StoreValueCardSelected {
    public StoreValueCard storeValueCard;
    public double amount;
    public double tipPortion;

    public StoreValueCardSelected(StoreValueCard card, double amount) {
        this.storeValueCard = card;
        this.amount = amount;
    }
}
