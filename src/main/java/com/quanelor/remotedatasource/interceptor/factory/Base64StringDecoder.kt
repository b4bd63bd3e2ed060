package com.quanelor.remotedatasource.interceptor.factory

import android.util.Base64

/**
 * BASE64 implementation of a decoder for a String to ByteArray
 */
internal class Base64StringDecoder : StringDecoder {
    override fun decode(keyToDecode: String): ByteArray {
        // Flag 0 is Base64 DEFAULT; invalid input throws instead of returning null.
        return Base64.decode(keyToDecode, 0)
    }
}
