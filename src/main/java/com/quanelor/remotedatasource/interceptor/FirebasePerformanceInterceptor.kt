/*
 * Records a Firebase Performance HTTP metric for each call, with its URL, method, request payload
 * size and response code, timed from just before the request proceeds until the response returns.
 */
package com.quanelor.remotedatasource.interceptor

import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.Response

internal class FirebasePerformanceInterceptor : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Question marks are stripped, so a URL ending in ?getBoards is recorded with getBoards
        // joined straight onto the path.
        val url = request.url().toString().replace("?", "")
        val requestSize = request.body()?.contentLength() ?: 0L
        val method = request.method()

        val metric = FirebasePerformance.getInstance().newHttpMetric(url, method)
        metric.setRequestPayloadSize(requestSize)
        metric.start()

        val response = chain.proceed(request)
        metric.setHttpResponseCode(response.code())
        metric.stop()

        return response
    }
}
