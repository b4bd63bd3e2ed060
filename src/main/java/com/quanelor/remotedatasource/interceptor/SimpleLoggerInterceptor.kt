/*
 * Logs the URL, the request body and the response body at debug level under the tag
 * ProspectService. It then returns a copy of the response whose body is rebuilt from the logged
 * string, because reading the body consumed the original stream.
 */
package com.quanelor.remotedatasource.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

internal class SimpleLoggerInterceptor : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        Log.d("ProspectService", request.url().toString())
        Log.d("ProspectService", requestBodyToString(request.body()))

        val response: Response = chain.proceed(request)
        // A missing body is logged as an empty string and rebuilt as an empty body.
        val stringRepresentationOfResponse = response.body()?.string().orEmpty()
        Log.d("ProspectService", stringRepresentationOfResponse)

        val newResponse: Response = response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), stringRepresentationOfResponse))
            .build()
        return newResponse
    }
}
