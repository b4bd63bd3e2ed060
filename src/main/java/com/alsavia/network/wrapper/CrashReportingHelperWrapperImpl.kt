/*
 * Forwards each CrashReportingHelperWrapper call unchanged to the static methods of
 * CrashReportingHelper. This lets the request layer report Volley errors, failed GET requests,
 * language errors and plain messages without depending on the app's reporting class. No state is
 * kept, and every method is a direct pass-through.
 */
package com.alsavia.network.wrapper

import com.android.volley.Request
import com.android.volley.VolleyError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.wrapper.CrashReportingHelperWrapper
import com.alsavia.firebase.crash_reporting.CrashReportingHelper
import java.util.Date

class CrashReportingHelperWrapperImpl : CrashReportingHelperWrapper {
    override fun logVolleyNetworkError(request: Request<*>, error: VolleyError) {
        CrashReportingHelper.logVolleyNetworkError(request, error)
    }

    override fun logGetRequestError(
        request: GetRequest,
        requestStartTime: Date,
        date: Date,
        code: Int,
        message: String?,
        detailedMessage: String?,
        exception: Exception
    ) {
        // All seven arguments keep their order; requestStartTime and date are separate timestamps
        // supplied by the caller.
        CrashReportingHelper.logGetRequestError(request, requestStartTime, date, code, message, detailedMessage, exception)
    }

    override fun logSupportedLanguageError(message: String, exception: Exception) {
        CrashReportingHelper.logSupportedLanguageError(message, exception)
    }

    override fun logMessage(message: String) {
        CrashReportingHelper.logMessage(message)
    }
}
