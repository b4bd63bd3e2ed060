/*
 * Blocks requests when the device has no usable network. When offline, it logs and throws
 * NoConnectivityException; when online, it lets the request continue unchanged. Connectivity is
 * judged through ConnectivityManager, using network capabilities on API 23 and newer and the older
 * NetworkInfo type check below that. The request key and body used for the log come from the
 * helpers in BaseInterceptor.
 */
package com.quanelor.remotedatasource.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.exception.general.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkConnectionErrorInterceptor(
    private val context: Context,
    private val crashReportingService: CrashReportingService
) : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before proceeding, so no connection attempt is made while offline.
        if (isInternetAvailable(context)) {
            val newRequest =
                chain.request()
                    .newBuilder()
                    .build()
            return chain.proceed(newRequest)
        } else {
            val requestJson = requestBodyToString(chain.request().body())
            val requestKey = getRequestKey(requestJson)
            val exception = NoConnectivityException(requestKey)
            // The duration is logged as 0 because no request was sent.
            crashReportingService.logGeneralNetworkError(
                requestKey = requestKey,
                requestJson = requestJson,
                requestDurationMs = 0,
                exception = exception
            )
            throw exception
        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityService: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork and getNetworkCapabilities exist only from API 23 (M), so the version
        // check picks the matching helper.
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) isInternetAvailable(
            connectivityService
        ) else isInternetAvailableForOlderPlatform(connectivityService)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isInternetAvailable(connectivityService: ConnectivityManager): Boolean {

        // A missing active network or missing capabilities counts as offline; only Wi-Fi, cellular
        // or Ethernet transports count as online, so a Bluetooth-only network, for example,
        // returns false.
        val network = connectivityService.activeNetwork ?: return false
        val networkCapability = connectivityService.getNetworkCapabilities(network) ?: return false

        return when {
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Before M, the active NetworkInfo must exist and its type must be mobile, Wi-Fi or Ethernet;
     * a null network or any other type gives false.
     */
    private fun isInternetAvailableForOlderPlatform(connectivityService: ConnectivityManager): Boolean {
        var isConnected = false
        val activeNetwork: NetworkInfo? = connectivityService.activeNetworkInfo

        if (activeNetwork != null) {
            val networkType = activeNetwork.type
            if (networkType == CONNECTIVITY_MANAGER_TYPE_MOBILE
                || networkType == CONNECTIVITY_MANAGER_TYPE_WIFI
                || networkType == CONNECTIVITY_MANAGER_TYPE_ETHERNET
            ) {
                isConnected = true
            }
        }

        return isConnected
    }

    private companion object {
        /**
         * The deprecated type constants are copied here once, so the deprecation suppression stays
         * in one place.
         */
        @Suppress("DEPRECATION")
        const val CONNECTIVITY_MANAGER_TYPE_MOBILE = ConnectivityManager.TYPE_MOBILE

        @Suppress("DEPRECATION")
        const val CONNECTIVITY_MANAGER_TYPE_WIFI = ConnectivityManager.TYPE_WIFI

        @Suppress("DEPRECATION")
        const val CONNECTIVITY_MANAGER_TYPE_ETHERNET = ConnectivityManager.TYPE_ETHERNET
    }
}
