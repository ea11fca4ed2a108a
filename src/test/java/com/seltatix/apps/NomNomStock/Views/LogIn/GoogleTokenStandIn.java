package com.seltatix.apps.NomNomStock.Views.LogIn;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Google account service, which a local run has not: the token of an
 * account is the one a test set for it, and any other account is refused.
 */
@Implements(GoogleAuthUtil.class)
public class GoogleTokenStandIn {

    /** Tokens by account name. */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Implementation
    protected static String getToken(Context context, Account account, String scope, Bundle extras) throws GoogleAuthException {
        String token = tokens.get(account.name);
        if (token == null) {
            throw new GoogleAuthException("No token for this account.");
        }
        return token;
    }
}
