/*
 * Turns strings into lowercase hex text, either by XOR against a fixed keyword or by MD5 or SHA-1
 * digests. Each function encodes its input with the platform default charset, and each output byte
 * becomes two hex digits.
 */
package com.quanelor.core

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.experimental.xor

object CryptoUtil {
    @JvmStatic
    fun xorEncrypt(input: String): String {
        val text = input.toByteArray()
        val keyword = "KEY_PLACEHLDR".toByteArray()
        // The keyword repeats by index modulo its length, so inputs longer than the keyword reuse
        // it from the start; an empty input gives an empty string.
        return text.mapIndexed { index, byteChar ->
            val encryptChar = byteChar xor keyword[index % keyword.size]
            "%02x".format(encryptChar)
        }.joinToString("")
    }

    @JvmStatic
    fun md5Encrypt(input: String): String {
        // Any failure is printed and yields an empty string instead of throwing.
        return try {
            val bytes = MessageDigest
                .getInstance("MD5")
                .digest(input.toByteArray())
            "%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x".format(
                bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5], bytes[6], bytes[7],
                bytes[8], bytes[9], bytes[10], bytes[11], bytes[12], bytes[13], bytes[14], bytes[15]
            )
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            ""
        }
    }

    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha1Encrypt(input: String): String {
        // SHA-1 yields 20 bytes, so the result is always 40 hex characters.
        val bytes = MessageDigest.getInstance("SHA-1").digest(input.toByteArray())
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }
}
