/*
 * Computes an HMAC-SHA256 signature over the request body followed by the URL path, keyed with the
 * given secret, and returns it as lowercase hex through toHex.
 */
package com.seltatix.apps.NomNomStock.Utils;

import logging.ErrorLogger;

import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature {
    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // "%02x" pads each byte to two lowercase hex digits, so a 32-byte HMAC becomes a
            // 64-character string.
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

// generate the signature using the given secret

    public static String getSignature(String secret, String body, String urlPath)
    {
        try {
            // The body comes first and the path second. The other side must join them in the same
            // order to get a matching signature.
            String data = body + urlPath;
            SecretKeySpec sha256_HMAC = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(sha256_HMAC);
            byte[] hmacData = mac.doFinal(data.getBytes());
            return toHex(hmacData);
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
            // Any failure, such as a null argument or a rejected key, is logged and gives back an
            // empty string instead of throwing.
            return "";
        }
    }


}
