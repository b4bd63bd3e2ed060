package com.quanelor.remotedatasource.interceptor.factory

/**
 * Turns the final HMAC bytes into the bytes sent as the token string.
 */
interface StringEncoder {

    /**
     * Encodes the given HMAC token bytes.
     */
    fun encode(hmacEncodedToken: ByteArray): ByteArray
}
