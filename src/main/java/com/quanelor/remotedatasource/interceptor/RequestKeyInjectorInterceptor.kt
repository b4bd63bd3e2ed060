/*
 * Appends the request's key as a bare query string, so a body of {"getBoards":{...}} is sent to
 * the same URL followed by ?getBoards.
 */
package com.quanelor.remotedatasource.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class RequestKeyInjectorInterceptor : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestKey = getRequestKey(requestBodyToString(chain.request().body()))
        val newRequest = chain.request()
            .newBuilder()
        newRequest.url(chain.request().url().toString() + "?" + requestKey)

        return chain.proceed(newRequest.build())
    }
}
