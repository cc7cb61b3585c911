/*
 * Encrypts text with AES in GCM mode and returns a small JSON object holding the Base64 IV and the
 * Base64 cipher text; decrypt reverses this and returns null on any failure. The key is resolved
 * once per instance, on first use: from the Android keystore when it loads, otherwise from a
 * process-wide random key. Every platform object comes from an injected factory, so the keystore,
 * cipher and key generator can be replaced.
 */
package com.zaltelor.mobile.core.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.Logger
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM text cipher. The key is created once in the Android keystore and never leaves it.
 *
 * Where the Android keystore is missing (e.g. under Robolectric, which has no AndroidKeyStore
 * provider) a random AES key is used instead. That key lives only in memory for the life of the
 * process, so text encrypted with it cannot be decrypted after a restart.
 *
 * The encrypted form is JSON holding the Base64 IV and cipher text.
 */
class KeyStoreCrypto(
    private val gson: Gson,
    private val logger: Logger,
    private val crashReporter: CrashReporter,
    private val base64: Base64Converter,
    private val keyStoreFactory: (String) -> KeyStore,
    private val cipherFactory: (String) -> Cipher,
    private val keyGeneratorFactory: (String, String) -> KeyGenerator,
    private val keySpecBuilderFactory: (String, Int) -> KeyGenParameterSpec.Builder
) : TextCipher {

    /**
     * Resolved at the first encrypt or decrypt and kept for the life of the instance. If the
     * keystore fails that one time, the instance stays on the fallback key even if the keystore
     * works later.
     */
    private val secretKey: SecretKey by lazy { loadKeyStoreKey() ?: fallbackKey }

    override fun encrypt(plainText: String): String {
        val cipher = cipherFactory(TRANSFORMATION)
        // No IV is passed, so the cipher makes a fresh one on every call. It is read back from
        // cipher.iv and stored beside the data, because decrypt needs it.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return gson.toJson(EncryptedText(iv = base64.encode(cipher.iv), data = base64.encode(encrypted)))
    }

    override fun decrypt(encrypted: String): String? = try {
        val payload = gson.fromJson(encrypted, EncryptedText::class.java)
        // A missing field, bad Base64, a wrong key or a changed byte (which fails GCM's 128-bit
        // tag check) all end in the catch below and give null.
        val iv = base64.decode(requireNotNull(payload?.iv) { "iv is missing" })
        val data = base64.decode(requireNotNull(payload?.data) { "data is missing" })
        val cipher = cipherFactory(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, iv))
        String(cipher.doFinal(data), Charsets.UTF_8)
    } catch (exception: Exception) {
        logger.logError(TAG, "stored text could not be decrypted", exception)
        crashReporter.recordNonFatal(exception)
        null
    }

    /**
     * The key under [KEY_ALIAS], created on first use; null when the Android keystore cannot be
     * used.
     */
    private fun loadKeyStoreKey(): SecretKey? = try {
        // Loading with null is the usual call for the Android keystore, which needs no stream or
        // password.
        val keyStore = keyStoreFactory(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey) ?: generateKeyStoreKey()
    } catch (exception: Exception) {
        logger.logWarning(TAG, "Android keystore unavailable, using an in-memory key: $exception")
        null
    }

    private fun generateKeyStoreKey(): SecretKey {
        // The key is limited to GCM without padding, matching TRANSFORMATION, and to 256 bits.
        val spec = keySpecBuilderFactory(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_SIZE_BITS)
            .build()
        return keyGeneratorFactory(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply { init(spec) }
            .generateKey()
    }

    private class EncryptedText(val iv: String?, val data: String?)

    private companion object {
        const val TAG = "KeyStoreCrypto"
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "secure_storage_key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_LENGTH_BITS = 128
        const val KEY_SIZE_BITS = 256

        /** Shared by every instance, so they can read each other's text within the process. */
        val fallbackKey: SecretKey by lazy {
            SecretKeySpec(ByteArray(KEY_SIZE_BITS / 8).also { SecureRandom().nextBytes(it) }, "AES")
        }
    }
}
