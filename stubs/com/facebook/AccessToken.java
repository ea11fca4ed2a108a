package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token: the sign-in service cannot be reached in a local
 * run, so there is no current token unless a test sets one. Only the members the app calls.
 */
public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** The token a test set, or null: nobody is signed in to the service. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
