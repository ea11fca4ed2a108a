/*
 * Holds one card transaction's date, event name, description, amount, resulting balance, event
 * type and owning card. It is filled by setters or by converting a transaction record. The card is
 * supplied by the caller rather than taken from the record, so one StoreValueCard object can be
 * shared by every transaction built for it.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardTransaction;

import java.util.Date;

public class StoreValueCardTransaction {
    private Date date;
    private String eventName;
    private String description;
    private double amount;
    private double balance;
    private PunchhGiftCardTransaction.PunchhGiftCardEvent eventType;
    private StoreValueCard card;

    public StoreValueCardTransaction() {
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public StoreValueCard getCard() {
        return card;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public PunchhGiftCardTransaction.PunchhGiftCardEvent getEventType() {
        return eventType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(PunchhGiftCardTransaction.PunchhGiftCardEvent eventType) {
        this.eventType = eventType;
    }

    /**
     * Amount and balance come through the record's getters, while date, eventName and description
     * are read straight from its fields; the event text is turned into the enum by that enum's
     * fromString.
     */
    public StoreValueCardTransaction(PunchhGiftCardTransaction source, StoreValueCard card){
        this.date = source.date;
        this.eventName = source.eventName;
        this.description = source.description;
        this.amount = source.getAmount();
        this.balance = source.getBalance();
        this.eventType = PunchhGiftCardTransaction.PunchhGiftCardEvent.fromString(source.eventType);
        this.card = card;
    }
}
