package com.quanelor.remotedatasource.interceptor.factory

/**
 * Turns the stored token key into the raw bytes that seed the derived key.
 */
interface StringDecoder {

    /**
     * Decodes the given key into bytes.
     */
    fun decode(keyToDecode: String): ByteArray
}
