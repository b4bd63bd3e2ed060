/*
 * Shared helpers for the interceptors: reading a request body as UTF-8 text, naming a request by
 * its JSON body's first top-level key, and timing a response.
 */
package com.quanelor.remotedatasource.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

internal open class BaseInterceptor {

    /**
     * For {"getBoards":{...}} this returns getBoards; an object with no members makes next()
     * throw.
     */
    protected fun getRequestKey(bodyString: String): String {
        val gson = Gson()
        return gson.fromJson(bodyString, JsonObject::class.java)
            .keySet()
            .iterator()
            .next()
    }

    protected fun requestBodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (body == null) return ""
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            // On IOException the exception's message, or an empty string, is returned in place of
            // the body.
            e.message.orEmpty()
        }
    }

    protected fun getRequestDuration(response: Response): Long {
        return response.receivedResponseAtMillis() - response.sentRequestAtMillis()
    }
}
