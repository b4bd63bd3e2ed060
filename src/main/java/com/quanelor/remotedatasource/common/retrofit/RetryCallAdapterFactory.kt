/*
 * Wraps each Retrofit Call in a RetryingCall. On an asynchronous failure that qualifies, the
 * RetryingCall clones the attempt and enqueues it again, up to MAX_RETRIES times, before passing
 * the failure on. The factory claims only Call return types and hands the adaptation to the next
 * adapter in Retrofit's chain, so that adapter still shapes what the service method returns.
 * Callbacks always receive the RetryingCall, never the inner attempt.
 */
package com.quanelor.remotedatasource.common.retrofit

import com.quanelor.exception.service.BaseRequestException
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Sends a call once more when it fails on the way (an IOException such as a time-out or a reset
 * connection). An answer of the service, turned into a BaseRequestException by the interceptors,
 * is not retried.
 */
class RetryCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask the other registered factories for this return type.
        if (getRawType(returnType) != Call::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = delegate.responseType()
            override fun adapt(call: Call<Any>): Any = delegate.adapt(RetryingCall(call, MAX_RETRIES))
        }
    }

    /**
     * current is replaced on each retry, so cancel, isCanceled and request always act on the
     * latest attempt.
     */
    private class RetryingCall<T>(private var current: Call<T>, private val retries: Int) : Call<T> {

        override fun enqueue(callback: Callback<T>) = enqueue(callback, retries)

        private fun enqueue(callback: Callback<T>, retriesLeft: Int) {
            current.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) =
                    callback.onResponse(this@RetryingCall, response)

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // A canceled attempt is reported, not retried. With MAX_RETRIES 1, a first
                    // failure arrives with retriesLeft 1 and is retried with 0; a second failure
                    // then goes to the callback.
                    if (retriesLeft > 0 && !call.isCanceled && t is IOException && t !is BaseRequestException) {
                        // A Call can be enqueued only once, so each retry needs a fresh clone of
                        // the failed attempt.
                        current = call.clone()
                        enqueue(callback, retriesLeft - 1)
                    } else {
                        callback.onFailure(this@RetryingCall, t)
                    }
                }
            })
        }

        /**
         * The synchronous path runs current once; only enqueue retries.
         */
        override fun execute(): Response<T> = current.execute()
        override fun isExecuted(): Boolean = current.isExecuted
        override fun cancel() = current.cancel()
        override fun isCanceled(): Boolean = current.isCanceled
        /**
         * The clone wraps a fresh copy of the latest attempt and starts again with the full retry
         * budget.
         */
        override fun clone(): Call<T> = RetryingCall(current.clone(), retries)
        override fun request(): Request = current.request()
        override fun timeout(): Timeout = current.timeout()
    }

    companion object {
        private const val MAX_RETRIES = 1

        @JvmStatic
        fun create(): CallAdapter.Factory = RetryCallAdapterFactory()
    }
}
