/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using a fresh 256-bit key and a
 * random 16-byte IV. It then stores the Base64 ciphertext, key and IV in shared preferences under
 * three entries derived from one caller-supplied name. decryptValue reads the same three entries
 * back and reverses the process. Encryption and decryption meet only through those preference
 * entries, so the suffixes used in both methods must stay identical.
 */
package com.seltatix.apps.NomNomStock.Security;

import android.util.Base64;

import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryptor {

    private static final Cryptor cachedInstance = null;
    /**
     * Shared by every encryptValues call and refilled with new random bytes each time; 16 bytes
     * matches the AES block size that CBC needs for its IV.
     */
    byte[] iv = new byte[16];
    /**
     * Returns null when any step of decryption throws, such as a wrong key or bad padding, instead
     * of passing the exception on.
     */
    private static String decryptToString(byte[] ciphertext,
                                         SecretKey key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key
                    .getEncoded(), "AES"), new IvParameterSpec(iv));

            byte[] plainText = cipher.doFinal(ciphertext);
            // Builds the string with the platform default charset, matching the getBytes() call in
            // encryptValues.
            return new String(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encryptBytes(byte[] text, SecretKey key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key
                .getEncoded(), "AES"), new IvParameterSpec(iv));

        return cipher.doFinal(text);
    }

    public static byte[] decodeBase64(String encodedText) {
        return Base64.decode(encodedText, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static Cryptor getInstance() throws NoSuchPaddingException, NoSuchAlgorithmException {
        if (cachedInstance == null) {
            return new Cryptor();
        }
        return cachedInstance;
    }

    /**
     * Looks up "<key>_cipherText", "<key>_tvIv" and "<key>_secretKey"; for key "pin" that is
     * "pin_cipherText", "pin_tvIv" and "pin_secretKey". Returns "" if reading or decoding an entry
     * throws, and null if only the decryption itself fails.
     */
    public String decryptValue(String key) {
        try {
            byte[] cipherText = decodeBase64(NomNomSharedPreferenceHandler.getString(key+"_cipherText", null));
            byte[] iv = decodeBase64(NomNomSharedPreferenceHandler.getString(key+"_tvIv", null));

            byte[] secretKey = decodeBase64(NomNomSharedPreferenceHandler.getString(key+"_secretKey", null));
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, 0, secretKey.length, "AES");

            return decryptToString(cipherText, secretKeySpec, iv);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public void encryptValues(String plainText, String key) {
        try {
            keyGenerator = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // 256 bits gives a 32-byte key, whose encoded bytes are what decryptValue rebuilds with
        // SecretKeySpec.
        keyGenerator.init(256);
        secretKey = keyGenerator.generateKey();
        encodedKeyBytes = secretKey.getEncoded();
        base64Key = Base64.encodeToString(encodedKeyBytes, Base64.DEFAULT);
        random = new SecureRandom();
        // Each call draws a new IV, so encrypting the same text twice gives different ciphertext.
        random.nextBytes(iv);
        try {
            byte[] cipherText = encryptBytes(plainText.getBytes(), secretKey, iv);
            String cipher = encodeBase64(cipherText);
            String encodedIv = encodeBase64(iv);
            // The three entries are written only after encryption succeeds; if it throws, nothing
            // is stored and any old values under this key remain.
            NomNomSharedPreferenceHandler.put(key+"_cipherText", cipher);
            NomNomSharedPreferenceHandler.put(key+"_secretKey", base64Key);
            NomNomSharedPreferenceHandler.put(key+"_tvIv", encodedIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    KeyGenerator keyGenerator;
    SecretKey secretKey;
    byte[] encodedKeyBytes;
    String base64Key;
    SecureRandom random;
}
