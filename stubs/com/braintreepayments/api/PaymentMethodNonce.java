package com.braintreepayments.api;

/**
 * Stand-in for the payment drop-in's PaymentMethodNonce (not served by Maven Central). Only the
 * members the app calls.
 */
public class PaymentMethodNonce {
    private final String nonce;

    public PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    /** The one-time token that stands for the chosen payment method. */
    public String getString() {
        return nonce;
    }
}
