/*
 * Lets individual requests override the connect, read and write timeouts through headers named
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT, given in milliseconds. The values are read from
 * the headers, which are then stripped so they do not reach the server. The chain then proceeds
 * with the adjusted timeouts.
 */
package com.quanelor.remotedatasource.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class RequestTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val customConnectTimeout: Int = request.getConnectionTimeoutForRequest(CONNECT_TIMEOUT, chain.connectTimeoutMillis())
        val customReadTimeout: Int = request.getConnectionTimeoutForRequest(READ_TIMEOUT, chain.readTimeoutMillis())
        val customWriteTimeout: Int = request.getConnectionTimeoutForRequest(WRITE_TIMEOUT, chain.writeTimeoutMillis())

        val builder = request.generateBuilderWithoutSyntheticTimeoutHeaders()

        // Each with*Timeout call returns a new chain, so the calls are chained and proceed runs on
        // the last one.
        return chain.withConnectTimeout(customConnectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(customReadTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(customWriteTimeout, TimeUnit.MILLISECONDS)
            .proceed(builder.build())
    }

    private fun Request.getConnectionTimeoutForRequest(
        timeoutKey: String,
        genericTimeout: Int
    ): Int {

        // A missing header falls back to the chain's current value. READ_TIMEOUT: 60000 yields
        // 60000 ms, and a non-numeric value makes Integer.valueOf throw NumberFormatException.
        val requestHeaderValue: String = this.header(timeoutKey) ?: return genericTimeout
        return Integer.valueOf(requestHeaderValue)
    }

    private fun Request.generateBuilderWithoutSyntheticTimeoutHeaders(): Request.Builder {
        return this.newBuilder().apply {
            removeHeader(CONNECT_TIMEOUT)
            removeHeader(READ_TIMEOUT)
            removeHeader(WRITE_TIMEOUT)
        }
    }

    private companion object {

        const val CONNECT_TIMEOUT: String = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT: String = "READ_TIMEOUT"
        const val WRITE_TIMEOUT: String = "WRITE_TIMEOUT"
    }
}
