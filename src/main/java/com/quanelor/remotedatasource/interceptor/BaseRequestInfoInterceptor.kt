/*
 * Rewrites every outgoing JSON request so that the object under its first key also carries caller,
 * device and customer sections built by three factories. The body is read as a string, parsed with
 * Gson, enriched and re-sent as a UTF-8 JSON POST before the chain proceeds. The response is
 * returned untouched.
 */
package com.quanelor.remotedatasource.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.interceptor.factory.CallerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.CustomerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.DeviceInfoFactory
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class BaseRequestInfoInterceptor(
    private val callerInfoFactory: CallerInfoFactory,
    private val deviceInfoFactory: DeviceInfoFactory,
    private val customerInfoFactory: CustomerInfoFactory
) : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request.handleApiBaseRequestInfo())
        return response
    }

    /**
     * post() is used unconditionally, so the rewritten request is sent as POST whatever its
     * original method; the URL and headers carried by newBuilder are kept.
     */
    private fun Request.handleApiBaseRequestInfo(): Request {
        val builder = newBuilder()
        val requestString = getNewRequestString(requestBodyToString(this.body()))
        return builder
            .post(
                RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    requestString
                )
            )
            .build()
    }

    /**
     * For example, {"getBoards":{"id":1}} becomes
     * {"getBoards":{"id":1,"caller":{…},"device":{…},"customer":{…}}}. The value under the key
     * must be a JSON object, and an existing member with one of these names is replaced.
     */
    private fun getNewRequestString(jsonString: String): String {
        val convertedObject: JsonObject = Gson().fromJson(jsonString, JsonObject::class.java)
        val requestKey = convertedObject.keySet().iterator().next()
        val objectRequestBody: JsonObject = convertedObject.getAsJsonObject(requestKey)

        objectRequestBody.add(REQUEST_CALLER_INFO_KEY, getCallerInfo(requestKey))
        objectRequestBody.add(REQUEST_DEVICE_INFO_KEY, getDeviceInfo())
        objectRequestBody.add(REQUEST_CUSTOMER_INFO_KEY, getCustomerInfo(requestKey))

        return convertedObject.toString()
    }

    /**
     * Each factory result is serialized and re-parsed with Gson to get a JsonObject that can be
     * added to the tree; the caller and customer factories also receive the request key.
     */
    private fun getCallerInfo(requestKey: String): JsonObject {
        val callerInfo = callerInfoFactory
            .getCallerInfo(requestKey)
        return Gson().fromJson(Gson().toJson(callerInfo), JsonObject::class.java)
    }

    private fun getDeviceInfo(): JsonObject {
        val deviceInfo = deviceInfoFactory.getDeviceInfo()
        return Gson().fromJson(Gson().toJson(deviceInfo), JsonObject::class.java)
    }

    private fun getCustomerInfo(requestKey: String): JsonObject {
        val customerInfo = customerInfoFactory
            .getCustomerInfo(requestKey)
        return Gson().fromJson(Gson().toJson(customerInfo), JsonObject::class.java)
    }

    private companion object {
        const val REQUEST_CALLER_INFO_KEY = "caller"
        const val REQUEST_DEVICE_INFO_KEY = "device"
        const val REQUEST_CUSTOMER_INFO_KEY = "customer"
    }
}
