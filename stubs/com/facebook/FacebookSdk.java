package com.facebook;

/** Stand-in for the Facebook SDK's entry point: it needs no set-up, so it is always initialized. */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
