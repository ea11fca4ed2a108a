/*
 * Holds one gift card transaction entry: date, event name and type, description, amount, balance
 * and the card it belongs to. It is filled either through setters after the empty constructor or
 * from a PunchhGiftCardTransaction paired with a StoreValueCard.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhGiftCardTransaction;

import java.util.Date;

public class StoreValueCardTransaction {

    private Date date;
    private String eventName;
    private String description;
    private double amount;
    private double balance;
    /**
     * Typed event, which the mapping constructor derives from the Punchh event text with
     * PunchhGiftCardEvent.fromString.
     */
    private PunchhGiftCardTransaction.PunchhGiftCardEvent eventType;
    private StoreValueCard card;

    public StoreValueCardTransaction() {

    }

    // region getter & setter
    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public StoreValueCard getCard() {
        return this.card;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public PunchhGiftCardTransaction.PunchhGiftCardEvent getEventType() {
        return this.eventType;
    }

    public void setEventType(PunchhGiftCardTransaction.PunchhGiftCardEvent eventType) {
        this.eventType = eventType;
    }

    /**
     * Copies the date and texts from the Punchh transaction's fields, takes amount and balance
     * through its getters, and converts the event text with fromString. It keeps the given card
     * reference itself, so later changes to that card show through getCard.
     */
    public StoreValueCardTransaction(PunchhGiftCardTransaction punchhGiftCardTransaction, StoreValueCard storeValueCard) {
        this.date = punchhGiftCardTransaction.date;
        this.eventName = punchhGiftCardTransaction.eventName;
        this.description = punchhGiftCardTransaction.description;
        this.amount = punchhGiftCardTransaction.getAmount();
        this.balance = punchhGiftCardTransaction.getBalance();
        this.eventType = PunchhGiftCardTransaction.PunchhGiftCardEvent.fromString(punchhGiftCardTransaction.eventType);
        this.card = storeValueCard;
    }
}
