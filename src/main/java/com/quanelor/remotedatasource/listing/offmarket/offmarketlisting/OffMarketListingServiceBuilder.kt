/*
 * Builds the Retrofit client for the off-market listing service. It uses an OkHttp client with
 * 20-second connect, read and write timeouts and a logging interceptor, plus a Simple XML
 * converter for response bodies.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting

import com.quanelor.remotedatasource.interceptor.SimpleLoggerInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

class OffMarketListingServiceBuilder {

    private val defaultUrl = "https://www.homelistings.example/"

    private val okHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(20000L, TimeUnit.MILLISECONDS)
        .readTimeout(20000L, TimeUnit.MILLISECONDS)
        .writeTimeout(20000L, TimeUnit.MILLISECONDS)
        .addInterceptor(SimpleLoggerInterceptor())
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(defaultUrl)
        .client(okHttpClient)
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .build()

    fun getService(): OffMarketListingService {
        return retrofit.create(OffMarketListingService::class.java)
    }

}
