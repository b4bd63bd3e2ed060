package com.quanelor.remotedatasource.common

import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HMACGeneration {

    /**
     * Shared across threads; each Mac is stateful, so callers hold its lock across init and
     * doFinal.
     */
    private val MAC_GENERATORS: MutableMap<String, Mac> =
        Collections.synchronizedMap(HashMap(3, 0.99f))

    /**
     * Chains HMAC-SHA256 over [contents]: each result is the key for the next content.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun generateHMAC(keyBytes: ByteArray?, vararg contents: ByteArray?): ByteArray {
        if (keyBytes == null || keyBytes.isEmpty()) throw Exception("Empty secret key")
        // Only the first content is checked; later null entries are passed to doFinal.
        if (contents.isEmpty() || contents[0] == null) throw Exception("Empty content to hash")

        val algorithm = "HmacSHA256"

        val mac = MAC_GENERATORS[algorithm] ?: Mac.getInstance(algorithm).apply {
            MAC_GENERATORS[algorithm] = this
        }

        // With contents A and B the result is HMAC(HMAC(key, A), B).
        var toEncrypt: ByteArray = keyBytes
        synchronized(mac) {
            contents.forEach { currentContent: ByteArray? ->
                mac.init(SecretKeySpec(toEncrypt, algorithm))
                toEncrypt = mac.doFinal(currentContent)
            }
        }

        return toEncrypt
    }
}
