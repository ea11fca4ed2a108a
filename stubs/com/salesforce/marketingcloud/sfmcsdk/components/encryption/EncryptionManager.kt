package com.salesforce.marketingcloud.sfmcsdk.components.encryption

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the SDK's encryption of stored data: AES-GCM with a key made once per app and
 * kept in the app's private preferences. Text that does not decrypt gives null.
 */
class EncryptionManager(context: Context, packageName: String) {
    private val key: SecretKeySpec

    init {
        val prefs = context.getSharedPreferences("${packageName}_sfmc_keys", Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY_NAME, null)
        val bytes = if (stored != null) {
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded.also {
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(it, Base64.NO_WRAP)).apply()
            }
        }
        key = SecretKeySpec(bytes, "AES")
    }

    fun encrypt(plainText: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String? = try {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val KEY_NAME = "data_key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_BITS = 128
    }
}
