package com.stripe.android.model;

/**
 * Stand-in for the card SDK's Card model (not served by Maven Central): the details typed into the
 * card widget. Only the members the app calls.
 */
public class Card {
    private final String number;
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cvc;
    private final String brand;

    public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc, String brand) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.brand = brand;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public String getCvc() {
        return cvc;
    }

    /** The brand's display name, e.g. "Visa" or "American Express". */
    public String getBrand() {
        return brand;
    }
}
