package com.quanelor.remotedatasource.interceptor.factory

import android.util.Base64

/**
 * BASE64 implementation of encoder to encode a ByteArray to ByteArray
 */
internal class Base64StringEncoder : StringEncoder {
    override fun encode(hmacEncodedToken: ByteArray): ByteArray {
        // Flag 0 is DEFAULT, which wraps lines and ends the output with a newline.
        return Base64.encode(hmacEncodedToken, 0)
    }
}
