package com.seltatix.NomNomCoreSDK.Service.BYODPayment;

import android.util.Base64;

import timber.log.Timber;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature {

    /**
     * Returns a Base64 HMAC-SHA256 of a newline-joined message, without line breaks. Any
     * exception, such as one from a null argument, is logged and an empty string is returned.
     */
    public static String getSignature(String secretKey, String method, String host, String path, String body, String timeString) {
        String signature = "";
        try {
            String message = "";
            // The method check ignores case. For POST, the body argument is SHA-256 hashed
            // and its Base64 is appended last, after a blank line, the time and a fixed JSON
            // content type. Other methods sign, for example, "GET\n" + host + "\n" + path + "\n" +
            // body + "\n" + timeString.
            if (method.equalsIgnoreCase("POST")) {
                byte[] hashResult = MessageDigest.getInstance("SHA-256").digest(body.getBytes());

                message += method + "\n";
                message += host + "\n";
                message += path + "\n";
                message += "\n";
                message += timeString + "\n";
                message += "application/json; charset=utf-8" + "\n";
                message += Base64.encodeToString(hashResult, Base64.NO_WRAP);
            } else {
                message += method + "\n";
                message += host + "\n";
                message += path + "\n";
                message += body + "\n";
                message += timeString;
            }

            // Getting an "Instance" of the HMAC-SHA256 generator
            SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(message.getBytes());
            signature = Base64.encodeToString(rawHmac, Base64.NO_WRAP);

        } catch (Exception e) {
            Timber.e(e);
        }
        return signature;
    }

}
