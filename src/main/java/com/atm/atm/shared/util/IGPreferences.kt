/*
 * Wraps a private SharedPreferences file so that every key is AES-CBC encrypted and Base64-encoded
 * when encrypted is true, and left plain otherwise. String values are always encrypted this way,
 * while ints and booleans are stored as-is. The ciphers are set up once in init from a SHA-256 of
 * secureKey and a constant IV. The same key therefore always encrypts to the same text, which lets
 * later calls find the stored entry.
 */
package com.atm.atm.shared.util

import android.content.Context
import android.util.Base64
import androidx.annotation.Keep
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Simple class for encrypted SharedPreferences.
 */
class IGPreferences constructor(
    context: Context,
    preferenceName: String,
    secureKey: String,
    private val encrypted: Boolean,
) {

    private val encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    private val decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    private val keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

    init {
        initCiphers(secureKey)
    }

    /**
     * doFinal returns the cipher to its state after init, so each shared cipher can be reused for
     * every call with the same key and IV.
     */
    private fun runCipher(cipher: Cipher, bb: ByteArray): ByteArray {
        val result = cipher.doFinal(bb)
        return result
    }

    /**
     * The 32-byte digest yields an AES-256 key for any length of secureKey.
     */
    private fun sha256(input: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.reset()
        val result = digest.digest(input.toByteArray(Charset.forName("UTF-8")))
        return result
    }

    private fun encryptKey(key: String): String {
        return if (encrypted) encrypt(key) else key
    }

    private fun decrypt(value: String?): String? {

        if (value == null) return null

        val encryptedBytes = Base64.decode(value, Base64.NO_WRAP)
        val decryptedBytes = runCipher(decryptCipher, encryptedBytes)
        return String(decryptedBytes, Charset.forName("UTF-8"))
    }

    private fun encrypt(value: String): String {
        val encryptedBytes = runCipher(encryptCipher, value.toByteArray(Charset.forName("UTF-8")))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * Copies the first blockSize bytes (16 for AES) of the literal into the IV. arraycopy throws
     * if the literal is shorter than that.
     */
    private fun createIv(): IvParameterSpec {
        val iv = ByteArray(encryptCipher.blockSize)
        System.arraycopy("Ld83A9aH7gYZdzH8oJxPraTduc8ZUbP6e".toByteArray(), 0, iv, 0, encryptCipher.blockSize)
        return IvParameterSpec(iv)
    }

    private fun initCiphers(secureKey: String) {
        val ivParameterSpec = createIv()
        val secretKey = createKeySpec(secureKey)
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
        keyCipher.init(Cipher.ENCRYPT_MODE, secretKey)
    }

    private fun createKeySpec(secureKey: String) =
        SecretKeySpec(this.sha256(secureKey), "AES/CBC/PKCS5Padding")

    /**
     * Properties initialise in declaration order, so the ciphers are ready before this file is
     * opened and before any get or put call.
     */
    private val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    /**
     * Returns null for a missing key. Both encryptKey calls give the same text, so the lookup and
     * the read hit the same entry.
     */
    fun getString(key: String) =
        if (preferences.contains(encryptKey(key))) {
            decrypt(preferences.getString(encryptKey(key), ""))
        } else {
            null
        }

    /**
     * A null value removes the entry, so a later getString returns null.
     */
    fun putString(key: String, value: String?) {
        if (value == null)
            preferences.edit().remove(encryptKey(key)).apply()
        else
            preferences.edit().putString(encryptKey(key), encrypt(value)).apply()
    }

    /**
     * Returns 0 when the key is absent.
     */
    fun getInt(key: String) =
        preferences.getInt(encryptKey(key), 0)

    fun putInt(key: String, value: Int) {
            preferences.edit().putInt(encryptKey(key), value).apply()
    }

    fun getBoolean(key: String) =
        preferences.getBoolean(encryptKey(key), false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(encryptKey(key), value).apply()
    }

    fun remove(key: String) {
            preferences.edit().remove(encryptKey(key)).apply()
    }

    fun contains(key: String) = preferences.contains(encryptKey(key))

    fun clear() = preferences.edit().clear().apply()

    companion object

    @Keep
    class IGPreferencesException(e: Throwable) :
        RuntimeException(e) {
        init {
            AppLog.warn("IGPreferences", e.message ?: "unknown runtime exception")
        }
    }
}
