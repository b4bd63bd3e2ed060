/*
 * Builds Retrofit clients for SOAP calls. realistRetrofit gives the base URL exactly one trailing
 * slash, so a base ending in two slashes loses both and gets one back. It uses a client with
 * 20-second connect, read and write timeouts and request logging. The scalars converter is
 * registered before Simple XML, so String bodies go out as plain text and other types are read as
 * XML. Each getService call builds a new Retrofit and service.
 */
package com.quanelor.remotedatasource.realist

import com.quanelor.remotedatasource.interceptor.SimpleLoggerInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the SOAP session service: the envelope is sent as plain text and the reply read as XML.
 * Each call passes its full URL, so the Realist base URL only serves as Retrofit's base; it is read
 * when the service is built, so an empty cache fails there.
 */
class RealistSessionIdServiceBuilder(private val realistUrlFactory: RealistUrlFactory) {

    fun getService(): RealistSessionIdService = realistRetrofit(realistUrlFactory).create(RealistSessionIdService::class.java)
}

/**
 * Shared by the Realist SOAP services (session id and parcel info).
 */
internal fun realistRetrofit(realistUrlFactory: RealistUrlFactory): Retrofit = Retrofit.Builder()
    .baseUrl(realistUrlFactory.baseUrl.trimEnd('/') + "/")
    .client(
        OkHttpClient().newBuilder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .writeTimeout(20000L, TimeUnit.MILLISECONDS)
            .addInterceptor(SimpleLoggerInterceptor())
            .build()
    )
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(SimpleXmlConverterFactory.create())
    .build()
