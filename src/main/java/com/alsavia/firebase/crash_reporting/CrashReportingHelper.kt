/*
 * Builds structured Crashlytics reports for network, service, app-version, third-party API and
 * generic errors. Each entry point puts error-specific fields into a JSONObject, then appends user
 * identifiers (addUserIdentifier) and device and locale details (addDeviceParam). It serializes
 * that object and passes it to reportWithLog, which writes one Crashlytics log line and records an
 * exception. The instance overrides of CrashReportingService forward to the companion functions,
 * so interface callers and Java callers (through @JvmStatic) share the same path. Interactors and
 * the Context are resolved from Koin on every call, so Koin must be started before anything is
 * logged. logCalculatorData differs from the others: it only sets a Crashlytics custom key and
 * records nothing.
 */
package com.alsavia.firebase.crash_reporting

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanelor.core.DataUtil
import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.data.board.Board
import com.quanelor.exception.general.HttpErrorException
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.refvalues.appversion.GetAppVersionInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.data.Device
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.utils.FacebookUtil
import com.alsavia.ui.utils.NetworkUtil
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements CrashReportingService by forwarding each call to the private companion
 * logDetailedError; the class itself holds no state.
 */
class CrashReportingHelper : CrashReportingService {

    override fun logServiceException(
        errorCode: Int,
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        title: String,
        message: String,
        detailedMessage: String,
        exception: Exception,
    ) {
        // The error type is built from the code, so 500 becomes "Service Error (500)"; requestKey
        // becomes the JSON key under which the request fields are nested.
        logDetailedError(
            requestKey,
            requestJson,
            requestDurationMs,
            "Service Error ($errorCode)",
            errorCode,
            message,
            detailedMessage,
            exception,
        )
    }

    override fun logAppErrorGenericException(
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        exception: AppErrorGenericException,
    ) {
        // The same AppErrorGenericException supplies the code and messages and is also the
        // throwable that gets recorded, so its stack trace appears in the report.
        logServiceException(
            exception.code,
            requestKey,
            requestJson,
            requestDurationMs,
            exception.title,
            exception.message,
            exception.detailedMessage,
            exception,
        )
    }

    override fun logGeneralNetworkError(
        requestKey: String,
        requestJson: String,
        requestDurationMs: Long,
        exception: Exception,
    ) {
        // Only an HttpErrorException carries an HTTP status; every other exception is logged with
        // status_code 0.
        val statusCode = if (exception is HttpErrorException) {
            exception.statusCode
        } else {
            0
        }

        // requestKey fills both the title slot and the error type slot, so the log label starts
        // with the request key rather than a "Service Error" prefix. Both message slots are null,
        // so no status message keys are written.
        logDetailedError(
            requestKey,
            requestJson,
            requestDurationMs,
            requestKey,
            statusCode,
            null,
            null,
            exception,
        )
    }

    /**
     * Log offmarket API errors that are sent silently to Crashlytics.
     * @param url The request Url.
     * @param throwable The error to be logged.
     */
    override fun logOffMarketListingAPIError(url: URL, throwable: Throwable) {
        // Builds a flat JSON object here instead of using logDetailedError's nested layout. A null
        // throwable message leaves the message key out, because org.json removes a key that is put
        // with a null value.
        val errorJSONObject = JSONObject()
        try {
            errorJSONObject.put(OffMarketListingApiErrorParamKey.ERROR_TYPE.key, "Realist API error")
            errorJSONObject.put(OffMarketListingApiErrorParamKey.REQUEST_URL.key, url.toString())
            errorJSONObject.put(OffMarketListingApiErrorParamKey.MESSAGE.key, throwable.message)
            errorJSONObject.put(OffMarketListingApiErrorParamKey.BOARD_ID.key, getBoardId())
            addUserIdentifier(errorJSONObject)
            addDeviceParam(errorJSONObject)

            val logExternalAPIError = errorJSONObject.toString()
            // The throwable is wrapped in an Exception because reportWithLog takes an Exception;
            // Crashlytics then sees the original throwable as the cause.
            reportWithLog(
                "Realist API error",
                logExternalAPIError,
                Exception(throwable),
            )
        } catch (e: JSONException) {
            // reportWithLog sits inside the try block, so a JSONException here means nothing is
            // sent to Crashlytics.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Logs a volley network error (HTTP error, service error or network error).
         * @param request The request the VolleyError refers to.
         * @param error The VolleyError.
         */
        @JvmStatic
        fun logVolleyNetworkError(request: Request<*>, error: VolleyError) {
            // Uses the request's class name as the title and its toString() as the summary. The
            // status code falls back to 0 when Volley received no network response.
            logDetailedError(
                request.javaClass.simpleName,
                request.toString(),
                error.networkTimeMs,
                error.javaClass.simpleName,
                if (error.networkResponse != null) error.networkResponse.statusCode else 0,
                null,
                null,
                error,
            )
        }

        /**
         * Logs a GetRequest error (HTTP error, service error or network error).
         * @param request The request that failed.
         * @param requestStartTime The time when the request was started.
         * @param requestEndTime The time when the request ended.
         * @param statusCode The status code of the HTTP response.
         * @param statusMessage The status message. NULL if not returned
         * @param detailedMessage The detailed status message. NULL if not returned
         * @param exception The exception that occurs
         */
        @JvmStatic
        fun logGetRequestError(
            request: GetRequest,
            requestStartTime: Date,
            requestEndTime: Date,
            statusCode: Int,
            statusMessage: String?,
            detailedMessage: String?,
            exception: Exception,
        ) {
            // The duration is the difference between the two Date timestamps in milliseconds; a
            // start of 1,000 and an end of 1,250 gives req_time 250.
            logDetailedError(
                request.javaClass.simpleName,
                request.toString(),
                requestEndTime.time - requestStartTime.time,
                "Service Error ($statusCode)",
                statusCode,
                statusMessage,
                detailedMessage,
                exception,
            )
        }

        /**
         * Logs a detailed error (with HTTP status code, request time...).
         * Used for network errors (HTTP, network and service errors).
         * @param requestTitle The request title (it is a name that can be anything allowing to identify the request when analysing data).
         * @param requestSummary The request summary (it is a JSON that can be anything allowing to identify the error when analysing data).
         * @param requestTime The time of the request in milliseconds.
         * @param errorType The type of the error.
         * @param httpStatusCode The HTTP status code received for the request.
         * @param errorMessage The error message.
         * @param errorDetailedMessage The detailed error message.
         * @param exception The exception to be logged.
         */
        private fun logDetailedError(
            requestTitle: String,
            requestSummary: String,
            requestTime: Long,
            errorType: String,
            httpStatusCode: Int,
            errorMessage: String?,
            errorDetailedMessage: String?,
            exception: Exception?,
        ) {
            // The IP address is read before the JSON is built and is stored as returned by
            // NetworkUtil.
            val IPV4 = NetworkUtil.getIPAddress(true)

            val jsonObject = JSONObject()
            try {
                // The error fields are nested under requestTitle, and the summary sits beside them
                // under "request", giving {"<title>": {...}, "request": "<summary>"}. A title that
                // is exactly "request" would be overwritten by the summary.
                val jsonObjectRequest = JSONObject()
                jsonObjectRequest.put(GetRequestErrorParamKey.ERROR_TYPE.key, errorType)
                jsonObjectRequest.put(GetRequestErrorParamKey.STATUS_CODE.key, httpStatusCode)
                // TextUtils.isEmpty is true for both null and "", so a missing or empty message
                // leaves the key out instead of writing an empty value.
                if (!TextUtils.isEmpty(errorMessage)) {
                    jsonObjectRequest.put(GetRequestErrorParamKey.STATUS_MESSAGE.key, errorMessage)
                }
                if (!TextUtils.isEmpty(errorDetailedMessage)) {
                    jsonObjectRequest.put(GetRequestErrorParamKey.STATUS_MESSAGE_DETAILED.key, errorDetailedMessage)
                }
                jsonObjectRequest.put(GetRequestErrorParamKey.REQUEST_TIME.key, requestTime)
                jsonObjectRequest.put(GetRequestErrorParamKey.IP_V4.key, IPV4)
                // The identifier and device helpers run inside this try, so a JSONException thrown
                // from them is caught by the same handler.
                addUserIdentifier(jsonObjectRequest)
                addDeviceParam(jsonObjectRequest)

                jsonObject.put(requestTitle, jsonObjectRequest)
                jsonObject.put(GetRequestErrorParamKey.REQUEST.key, requestSummary)
            } catch (e: JSONException) {
                // Unlike the other builders, reportWithLog here is outside the try. A
                // JSONException still produces a report, carrying whatever fields were added
                // before the failure.
                e.printStackTrace()
            }

            // String concatenation turns a null message into the text "null", so a status-only
            // error is labelled like "Service Error (404) null".
            val logException = errorType + " " + errorMessage
            val logServiceError = jsonObject.toString()

            reportWithLog(
                logException,
                logServiceError,
                exception,
            )
        }

        /**
         * Logs an AppVersionMin error.
         * @param currentAppVersionName The current app version.
         */
        @JvmStatic
        fun logAppVersionMinError(currentAppVersionName: String?, exception: Exception?) {
            val IPV4 = NetworkUtil.getIPAddress(true)

            val jsonObject = JSONObject()
            try {
                jsonObject.put(ExpiredAppVersionErrorParamKey.ERROR_TYPE.key, "ExpiredAppVersion")
                jsonObject.put(ExpiredAppVersionErrorParamKey.APP_VERSION.key, currentAppVersionName)
                // The inject call returns a Lazy, and .value resolves it immediately; the minimum
                // version is read from the ref values each time this runs.
                val getAppVersionInteractor = KoinJavaComponent.inject<GetAppVersionInteractor>(GetAppVersionInteractor::class.java)
                jsonObject.put(ExpiredAppVersionErrorParamKey.APP_VERSION_MIN.key, getAppVersionInteractor.value.execute().minAppVersion)
                jsonObject.put(ExpiredAppVersionErrorParamKey.IP_V4.key, IPV4)
                jsonObject.put(ExpiredAppVersionErrorParamKey.BOARD_ID.key, getBoardId())
                addUserIdentifier(jsonObject)
                addDeviceParam(jsonObject)
                val logException = "ExpiredAppVersion"
                val logAppVersionMinError = jsonObject.toString()

                reportWithLog(
                    logException,
                    logAppVersionMinError,
                    exception,
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Logs an external tracker error.
         *
         * @param statusCode The status code that occurs.
         * @param request The request.
         * @param response The response.
         * @param exception The exception we want to log
         */

        fun logExternalTrackerError(
            statusCode: Int,
            request: JSONObject?,
            response: String?,
            exception: Exception?,
        ) {
            // The status code is embedded in the error type, for example 403 gives "External
            // Tracker API Error (403)", and that type also becomes the log label.
            val errorType = "External Tracker API Error ($statusCode)"

            val jsonObject = JSONObject()
            try {
                jsonObject.put(ExternalTrackerAPIErrorParamKey.ERROR_TYPE.key, errorType)
                jsonObject.put(ExternalTrackerAPIErrorParamKey.BOARD_ID.key, getBoardId())
                // A null request leaves out the "request" key. A null response is also left out,
                // because put with null removes the key.
                if (request != null) {
                    jsonObject.put(ExternalTrackerAPIErrorParamKey.REQUEST.key, request.toString())
                }
                jsonObject.put(ExternalTrackerAPIErrorParamKey.RESPONSE.key, response)
                addUserIdentifier(jsonObject)
                addDeviceParam(jsonObject)

                val logException = errorType
                val logExternalTrackerError = jsonObject.toString()

                reportWithLog(
                    logException,
                    logExternalTrackerError,
                    exception,
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Log Facebook Graph API error
         */
        @JvmStatic
        fun logFacebookGraphAPIError(graphApiError: FacebookUtil.GraphApiError?, exception: Exception?) {
            // When graphApiError is null, nothing is logged at all, even if an exception was
            // passed.
            if (graphApiError != null) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put(FacebookGraphAPIErrorParamKey.ERROR_TYPE.key, graphApiError.type)
                    jsonObject.put(FacebookGraphAPIErrorParamKey.ERROR_CODE.key, graphApiError.code)
                    jsonObject.put(FacebookGraphAPIErrorParamKey.BOARD_ID.key, getBoardId())
                    jsonObject.put(FacebookGraphAPIErrorParamKey.MESSAGE.key, graphApiError.message)
                    addUserIdentifier(jsonObject)
                    addDeviceParam(jsonObject)
                    // The Graph API error type becomes the Crashlytics label, so reports are
                    // grouped by that type.
                    val logException = graphApiError.type
                    val logAppVersionMinError = jsonObject.toString()

                    reportWithLog(
                        logException,
                        logAppVersionMinError,
                        exception,
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Log SplashscreenTimeoutError when download is skipped
         */

        @JvmStatic
        fun logSplashscreenTimeoutError(splashUrl: String?, splashRatio: Int, splashVersion: Float, exception: Exception?) {
            val jsonObject = JSONObject()
            // Only the lazy handle is created here; the language interactor is resolved when
            // .value is read inside the try.
            val getCurrentLanguageInteractor = KoinJavaComponent.inject<GetCurrentLanguageInteractor>(GetCurrentLanguageInteractor::class.java)
            try {
                jsonObject.put(SplashscreenTimeoutErrorParamKey.ERROR_TYPE.key, "SplashscreenNotFound")
                jsonObject.put(SplashscreenTimeoutErrorParamKey.BOARD_ID.key, getBoardId())
                jsonObject.put(SplashscreenTimeoutErrorParamKey.LANGUAGE.key, getCurrentLanguageInteractor.value.execute().key)
                // Ratio and version are stored as strings, so a version of 1.5f is written as
                // "1.5" rather than as a JSON number.
                jsonObject.put(SplashscreenTimeoutErrorParamKey.SPLASH_RATIO.key, splashRatio.toString())
                jsonObject.put(SplashscreenTimeoutErrorParamKey.SPLASH_VERSION.key, splashVersion.toString())
                jsonObject.put(SplashscreenTimeoutErrorParamKey.SPLASH_URL.key, splashUrl)
                addUserIdentifier(jsonObject)
                addDeviceParam(jsonObject)
                val logException = "SplashscreenNotFound"
                val logExternalAPIError = jsonObject.toString()

                reportWithLog(
                    logException,
                    logExternalAPIError,
                    exception,
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Log SalesPrice, DownPayment, InterestRate and YearlyPaymentPeriods
         */

        @JvmStatic
        fun logCalculatorData(
            salesPrice: BigDecimal?,
            downPayment: BigDecimal?,
            interestRate: BigDecimal?,
            yearlyPaymentPeriods: Int,
            amortization: Int,
        ) {
            // The BigDecimal values are put as they are, and a null amount leaves out its key.
            val jsonObject = JSONObject()
            try {
                jsonObject.put(CalculatorLogParamKey.SALES_PRICE.key, salesPrice)
                jsonObject.put(CalculatorLogParamKey.DOWN_PAYMENT.key, downPayment)
                jsonObject.put(CalculatorLogParamKey.INTEREST_RATE.key, interestRate)
                jsonObject.put(CalculatorLogParamKey.YEARLY_PAYMENT_PERIODS.key, yearlyPaymentPeriods)
                jsonObject.put(CalculatorLogParamKey.AMORTIZATION.key, amortization)
                addUserIdentifier(jsonObject)
                addDeviceParam(jsonObject)

                val logCalculatorData = jsonObject.toString()
                // Sets a custom key instead of recording an exception. Each call replaces the
                // previous "calculator_data" value, which is then attached to the reports sent
                // after it.
                FirebaseCrashlytics.getInstance().setCustomKey("calculator_data", logCalculatorData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Logs a generic error.
         * @param errorType The type of the error.
         * @param errorMessage The error message.
         * @param cause The throwable to be logged.
         */
        private fun logGenericError(
            errorType: String,
            errorMessage: String?,
            cause: Exception?,
        ) {
            val jsonObject = JSONObject()
            try {
                // The message is optional; error_type and board_id are always written when the
                // JSON is built without error.
                if (!TextUtils.isEmpty(errorMessage)) {
                    jsonObject.put(GenericErrorParamKey.ERROR_MESSAGE.key, errorMessage)
                }
                jsonObject.put(GenericErrorParamKey.ERROR_TYPE.key, errorType)
                jsonObject.put(GenericErrorParamKey.BOARD_ID.key, getBoardId())
                addUserIdentifier(jsonObject)
                addDeviceParam(jsonObject)

                // The error type serves as both the log label and the synthetic exception message
                // when cause is null.
                reportWithLog(
                    errorType,
                    jsonObject.toString(),
                    cause,
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Reports that no languages were found, as a generic error with a fixed type string and
         * the caller's message.
         */
        @JvmStatic
        fun logSupportedLanguageError(message: String, exception: Exception) {
            val errorType = "No Languages in RefValues"
            logGenericError(errorType, message, exception)
        }

        /**
         * Add the user identification parameters to the text of a error.
         * @param jsonObject the json object to update.
         */
        private fun addUserIdentifier(jsonObject: JSONObject) {
            // Chooses the identity fields from the application config: the login when isFree is
            // false, otherwise the public client ids.
            val getCurrentApplicationConfigInteractor =
                KoinJavaComponent.inject<GetCurrentApplicationConfigInteractor>(
                    GetCurrentApplicationConfigInteractor::class.java,
                )
            // When the config is not free, only the username is written. The contact, lead and
            // agent ids are never added in that case.
            if (!getCurrentApplicationConfigInteractor.value.execute().isFree) {
                // stock the username
                jsonObject.put(UserIdentifierParamKey.USER_NAME.key, DataUtil.getValueOrEmpty(SettingsHelper.getLogin()))
            } else {
                // stock the public client ids
                if (!TextUtils.isEmpty(SettingsHelper.getPublicClientContactId())) {
                    jsonObject.put(UserIdentifierParamKey.CONTACT_ID.key, SettingsHelper.getPublicClientContactId())
                } else if (!TextUtils.isEmpty(SettingsHelper.getPublicClientLeadId())) {
                    jsonObject.put(UserIdentifierParamKey.LEAD_ID.key, SettingsHelper.getPublicClientLeadId())
                }
                // The agent id is checked independently, so it can appear alongside a contact or
                // lead id.
                if (!TextUtils.isEmpty(SettingsHelper.getPublicClientAgentId())) {
                    jsonObject.put(UserIdentifierParamKey.AGENT_ID.key, SettingsHelper.getPublicClientAgentId())
                }
            }
        }

        /**
         * Add generic device parameters to a error
         * @param jsonObject the json object to update.
         */
        private fun addDeviceParam(jsonObject: JSONObject) {
            // Attaches the same device, language and formatting fields to every report that calls
            // this helper.
            jsonObject.put(DeviceParamKey.DEVICE_UID.key, Device.deviceIdentifier)
            val getCurrentLanguageInteractor = KoinJavaComponent.inject<GetCurrentLanguageInteractor>(GetCurrentLanguageInteractor::class.java)
            jsonObject.put(DeviceParamKey.APP_LANGUAGE.key, getCurrentLanguageInteractor.value.execute().key)
            // Default locale's toString(), for example "en_US", in contrast to the app language
            // key from the interactor.
            jsonObject.put(DeviceParamKey.DEVICE_LANGUAGE.key, Locale.getDefault().toString())
            // The Context comes from Koin and is used only to read the user's 12/24-hour setting
            // and the system date and time patterns.
            val context = KoinJavaComponent.inject<Context>(Context::class.java)
            val is24HourFormat = if (DateFormat.is24HourFormat(context.value)) "24h" else "12h"
            jsonObject.put(DeviceParamKey.TIME_FORMAT.key, is24HourFormat)
            val dateFormat = (DateFormat.getDateFormat(context.value) as SimpleDateFormat).toLocalizedPattern()
            val timeFormat = (DateFormat.getTimeFormat(context.value) as SimpleDateFormat).toLocalizedPattern()
            val timeZone = Calendar.getInstance().timeZone
            // rawOffset is in milliseconds and excludes daylight saving. The conversion to hours
            // truncates: -18,000,000 gives "GMT -5", and +19,800,000 (5.5 hours) gives "GMT 5"
            // with no plus sign.
            val timeZoneRaw = "GMT " + TimeUnit.HOURS.convert(timeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS)
            // Stores the date pattern, time pattern and offset joined by spaces under the single
            // date_format key.
            jsonObject.put(DeviceParamKey.DATE_FORMAT.key, "$dateFormat $timeFormat $timeZoneRaw")
        }

        /**
         * Returns the current BoardId or session BoardId
         * @return boardId
         */
        private fun getBoardId(): String {
            // Looks up the current board first and falls back to the user's board id.
            val getCurrentBoardInteractor = KoinJavaComponent.inject<GetCurrentBoardInteractor>(GetCurrentBoardInteractor::class.java)
            val board: Board? = getCurrentBoardInteractor.value.execute()
            // isNullOrBlank covers a null board, a null id and a whitespace-only id, and each of
            // these triggers the user-info fallback.
            val localBoardId = if (board?.id.isNullOrBlank()) {
                val getCurrentUserInfoInteractor =
                    KoinJavaComponent.inject<GetCurrentUserInfoInteractor>(GetCurrentUserInfoInteractor::class.java)
                getCurrentUserInfoInteractor.value.execute()?.boardId
            } else {
                board?.id
            }

            // Returns "" when neither source has an id, so board_id is always written as a string.
            return localBoardId ?: ""
        }

        /**
         * Sends every report to Crashlytics: a log line prefixed with this class name, followed by
         * a non-fatal exception record.
         */
        private fun reportWithLog(
            exceptionLabel: String,
            logMessage: String,
            exception: Exception?,
        ) {
            FirebaseCrashlytics.getInstance().apply {
                log("CrashReportingHelper $exceptionLabel : $logMessage")
                // With no exception, a new Throwable is created here carrying the label as its
                // message, so Crashlytics still gets an issue to group under that label.
                recordException(exception ?: Throwable(exceptionLabel))
            }
        }
        /**
         * Adds a plain log line to the current Crashlytics session without recording any
         * exception.
         */
        fun logMessage(message: String) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    /**
     * Each enum maps a constant to the JSON key written into the logs; renaming a key string
     * changes the field name that appears in Crashlytics.
     */
    private enum class ExpiredAppVersionErrorParamKey(val key: String) {
        ERROR_TYPE("error_type"),
        APP_VERSION("app_version"),
        APP_VERSION_MIN("app_version_min"),
        IP_V4("ip_v4"),
        BOARD_ID("board_id"),
    }

    private enum class ExternalTrackerAPIErrorParamKey(val key: String) {
        ERROR_TYPE("error_type"),
        BOARD_ID("board_id"),
        REQUEST("request"),
        RESPONSE("response"),
    }

    private enum class OffMarketListingApiErrorParamKey(val key: String) {
        ERROR_TYPE("error_type"),
        BOARD_ID("board_id"),
        REQUEST_URL("request_url"),
        MESSAGE("message"),
    }

    /**
     * Keys used by logDetailedError. REQUEST is the top-level summary key, and the others go
     * inside the object nested under the request title.
     */
    private enum class GetRequestErrorParamKey(val key: String) {
        REQUEST("request"),
        ERROR_TYPE("error_type"),
        STATUS_CODE("status_code"),
        STATUS_MESSAGE("status_message"),
        STATUS_MESSAGE_DETAILED("status_message_detailed"),
        REQUEST_TIME("req_time"),
        IP_V4("ip_v4"),
    }

    private enum class GenericErrorParamKey(val key: String) {
        ERROR_MESSAGE("error_message"),
        ERROR_TYPE("error_type"),
        BOARD_ID("board_id"),
    }

    private enum class FacebookGraphAPIErrorParamKey(val key: String) {
        ERROR_TYPE("error_type"),
        ERROR_CODE("error_code"),
        BOARD_ID("board_id"),
        MESSAGE("message"),
    }

    /**
     * Keys filled by addDeviceParam. DEVICE_UID writes "device_id", not the constant's name.
     */
    private enum class DeviceParamKey(val key: String) {
        DEVICE_UID("device_id"),
        APP_LANGUAGE("app_language"),
        DEVICE_LANGUAGE("device_language"),
        TIME_FORMAT("time_format"),
        DATE_FORMAT("date_format"),
    }

    private enum class SplashscreenTimeoutErrorParamKey(val key: String) {
        ERROR_TYPE("error_type"),
        BOARD_ID("board_id"),
        LANGUAGE("lang"),
        SPLASH_RATIO("ratio"),
        SPLASH_VERSION("splash_version"),
        SPLASH_URL("splash_url"),
    }

    private enum class CalculatorLogParamKey(val key: String) {
        SALES_PRICE("sales_price"),
        DOWN_PAYMENT("down_payment"),
        INTEREST_RATE("interest_rate"),
        YEARLY_PAYMENT_PERIODS("yearly_payment_periods"),
        AMORTIZATION("amortization"),
    }

    /**
     * Keys filled by addUserIdentifier. A single report carries either USER_NAME or some mix of
     * the public client ids, never both.
     */
    private enum class UserIdentifierParamKey(val key: String) {
        USER_NAME("username"),
        CONTACT_ID("contact_id"),
        LEAD_ID("lead_id"),
        AGENT_ID("agent_id"),
    }
}
