package com.quanelor.crashreporting

import com.quanelor.exception.service.AppErrorGenericException
import java.net.URL

/**
 * Defines crash-reporting hooks for failed requests. Most take the request key, its JSON body, the
 * duration in milliseconds and the exception; the service variant adds an error code, a title and
 * two messages.
 */
interface CrashReportingService {
    fun logAppErrorGenericException(
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        exception: AppErrorGenericException,
    )

    fun logGeneralNetworkError(
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        exception: Exception,
    )

    /**
     * Unlike the others, this takes only the URL and throwable.
     */
    fun logOffMarketListingAPIError(url: URL, throwable: Throwable)

    fun logServiceException(
        errorCode: Int,
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        title: String,
        message: String,
        detailedMessage: String,
        exception: Exception,
    )
}
