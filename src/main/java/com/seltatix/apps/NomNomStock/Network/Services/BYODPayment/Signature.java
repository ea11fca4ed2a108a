/*
 * Builds the X-Signature header value: it joins the method, host, path, body or body hash and
 * timestamp with newlines, computes an HMAC-SHA256 over that string with the secret, and returns
 * it Base64-encoded without line breaks.
 */
package com.seltatix.apps.NomNomStock.Network.Services.BYODPayment;

import android.util.Base64;

import logging.ErrorLogger;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature {

    public static String getSignature(String secretKey, String method,
                                      String host, String path, String body, String timeStamp)
    {
        String secretString = "";
        try
        {
            String stringToSign;

            // POST requests sign a SHA-256 hash of the body instead of the body itself
            if (method.equalsIgnoreCase("POST"))
            {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] digest = md.digest(body.getBytes());
                String base64Digest = Base64.encodeToString(digest, Base64.NO_WRAP);
                // Here the body line is left empty, and the content type and the Base64 SHA-256
                // body digest are added after the timestamp, so the server must rebuild this exact
                // order.
                stringToSign = method + "\n" + host + "\n" + path + "\n" + "\n" + timeStamp + "\n" + "application/json; charset=utf-8\n" + base64Digest;
            }
            else
            {
                // Non-POST methods put the body text itself on the fourth line; callers pass ""
                // when there is no body.
                stringToSign = method + "\n" + host + "\n" + path + "\n" + body + "\n" + timeStamp;
            }

            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "HmacSHA256");

            final Mac mac = Mac.getInstance("HmacSHA256");

            mac.init(key);

            final byte[] bytes = mac.doFinal(stringToSign.getBytes());

            secretString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        catch (Exception ex)
        {
            ErrorLogger.logException(ex);
        }
        return secretString;
    }
}
