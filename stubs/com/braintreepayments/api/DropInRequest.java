package com.braintreepayments.api;

/**
 * Stand-in for the payment drop-in's DropInRequest (not served by Maven Central). The app sets no
 * option on it.
 */
public class DropInRequest {
}
