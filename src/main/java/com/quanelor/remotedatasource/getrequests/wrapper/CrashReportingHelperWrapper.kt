/*
 * Declares logging hooks for plain messages, failed GetRequest calls with their timing and error
 * details, supported-language errors and Volley network errors; implementations decide where
 * entries go.
 */
package com.quanelor.remotedatasource.getrequests.wrapper

import com.android.volley.Request
import com.android.volley.VolleyError
import com.quanelor.remotedatasource.getrequests.GetRequest
import java.util.Date

interface CrashReportingHelperWrapper {
    fun logMessage(message: String)
    fun logGetRequestError(
        request: GetRequest, requestStartTime: Date, date: Date,
        code: Int, message: String?, detailedMessage: String?, exception: Exception
    )

    fun logSupportedLanguageError(message: String, exception: Exception)
    fun logVolleyNetworkError(request: Request<*>, error: VolleyError)
}
