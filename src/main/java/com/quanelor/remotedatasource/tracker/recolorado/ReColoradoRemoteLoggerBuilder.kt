/*
 * Builds ReColoradoEventLoggerRemoteDataSourceImpl instances. An OkHttp client with 30-second
 * connect, read and write timeouts backs a Retrofit instance pointed at a fixed base URL.
 * getLogger creates the event service from that instance and pairs it with the crash reporting
 * service.
 */
package com.quanelor.remotedatasource.tracker.recolorado

import com.quanelor.crashreporting.CrashReportingService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ReColoradoRemoteLoggerBuilder(private val crashReportingService: CrashReportingService) {
    private val defaultUrl =
        "https://metrics.example/events/tracking/TRACKING_ID_PLACEHOLDER"

    private val okHttpClient =
        OkHttpClient().newBuilder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Retrofit requires a base URL ending in a slash, so the appended slash keeps the tracking
     * segment when the relative path {mlsNumber}/{zipCode}/{event} is resolved against it.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder()
            .baseUrl("$defaultUrl/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Each call creates a new service proxy and logger, though all of them share this builder's
     * client and Retrofit.
     */
    fun getLogger() =
        ReColoradoEventLoggerRemoteDataSourceImpl(
            service = retrofit.create(ReColoradoEventService::class.java),
            crashReportingService = crashReportingService
        )
}
