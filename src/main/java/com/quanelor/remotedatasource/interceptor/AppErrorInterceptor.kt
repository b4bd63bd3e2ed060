/*
 * Turns each HTTP exchange into either a passed-through response or a thrown exception, checking
 * in turn for a missing body, a non-2xx status, and an application status object nested in the
 * JSON reply. The request and response bodies are each read into a string once and named by the
 * request's first top-level JSON key. These strings feed the crash-reporting calls and the final
 * response. Reading the body consumes it, so a fresh body is built from the saved string before
 * returning. A version-change exception is thrown without logging, while HTTP, empty-body and
 * application errors are logged first.
 */
package com.quanelor.remotedatasource.interceptor

import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.exception.general.EmptyResponseException
import com.quanelor.exception.general.HttpErrorException
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.exception.service.RefValuesVersionChangedException
import com.quanelor.exception.service.factory.ServiceExceptionFactory
import com.quanelor.remotedatasource.entities.common.ResponseStatusRemoteEntity
import com.quanelor.remotedatasource.interceptor.mapper.ResponseStatusRemoteEntityMapper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

internal class AppErrorInterceptor(
    private val crashReportingService: CrashReportingService,
    private val serviceExceptionFactory: ServiceExceptionFactory,
    private val responseStatusRemoteEntityMapper: ResponseStatusRemoteEntityMapper,
    private val getRefValuesVersionLocalDataSource: GetRefValuesVersionLocalDataSource
) : BaseInterceptor(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestJson = requestBodyToString(request.body())
        val requestKey = getRequestKey(requestJson)

        val response = chain.proceed(request)
        // The body stream can be read only once, so it is read here, before the checks, and the
        // saved text is reused below; a null body yields an empty string.
        val responseJson = response.body()?.string().orEmpty()

        when {
            response.body() == null -> {
                throwEmptyResponseException(requestKey, requestJson, response)
            }
            response.isSuccessful.not() -> {
                throwHttpException(requestKey, requestJson, response)
            }
            else -> {
                val responseStatus: ResponseStatusRemoteEntity? =
                    getResponseStatusFromJsonString(responseJson)

                // A reply with no object under its first key, or with no status member in it,
                // passes through unchecked.
                if (responseStatus != null) {
                    when {
                        // The version check runs before the error code, so a version mismatch wins
                        // even when the code is above zero.
                        mustHandleRefValuesVersionChange(requestKey, responseStatus.ver) -> {
                            throw RefValuesVersionChangedException(requestKey)
                        }
                        // A code of zero or below counts as success; any positive code becomes a
                        // service exception.
                        responseStatus.code > 0 -> {
                            throwAppErrorGenericException(requestKey, requestJson, response, responseStatus)
                        }
                    }
                }
            }
        }

        // The original body was consumed when it was read into a string, so a new body with the
        // same content type and the saved text replaces it; the non-null assertion holds because
        // the null-body case has already thrown.
        val newResponse = response
            .newBuilder()
            .body(ResponseBody.create(response.body()!!.contentType(), responseJson))
            .build()

        return newResponse
    }

    /**
     * True only when both version strings are non-blank, they differ, and the key is not one of
     * the five exempt keys. For example, session version 4 and service version 5 give false on
     * getBoards but true on any other key.
     */
    private fun mustHandleRefValuesVersionChange(
        requestKey: String,
        serviceRefValuesVersion: String
    ): Boolean {
        val sessionRefValuesVersion = getRefValuesVersionLocalDataSource.execute()
        return sessionRefValuesVersion.isNotBlank() &&
            serviceRefValuesVersion.isNotBlank() &&
            sessionRefValuesVersion != serviceRefValuesVersion &&
            requestKey != "getBrandingAccessCode" &&
            requestKey != GET_BOARDS_REQUEST_KEY &&
            requestKey != "activateBrokerLink" &&
            requestKey != "getVersionChange" &&
            requestKey != "authorize"
    }

    private fun logAppErrorGenericException(
        exception: AppErrorGenericException,
        requestKey: String,
        requestJson: String,
        response: Response
    ) {
        crashReportingService.logAppErrorGenericException(
            requestKey = requestKey,
            requestJson = requestJson,
            requestDurationMs = getRequestDuration(response),
            exception = exception
        )
    }

    private fun throwHttpException(
        requestKey: String,
        requestJson: String,
        response: Response
    ) {
        // Non-2xx responses are logged as general network errors, carrying the HTTP code and
        // message, before being thrown.
        val exception = HttpErrorException(
            requestKey = requestKey,
            statusCode = response.code(),
            errorMessage = response.message()
        )
        crashReportingService.logGeneralNetworkError(
            requestKey = requestKey,
            requestJson = requestJson,
            requestDurationMs = getRequestDuration(response),
            exception = exception
        )
        throw exception
    }

    private fun throwEmptyResponseException(
        requestKey: String,
        requestJson: String,
        response: Response
    ) {
        val exception = EmptyResponseException(requestKey)
        crashReportingService.logGeneralNetworkError(
            requestKey = requestKey,
            requestJson = requestJson,
            requestDurationMs = getRequestDuration(response),
            exception = exception
        )
        throw exception
    }

    private fun throwAppErrorGenericException(
        requestKey: String,
        requestJson: String,
        response: Response,
        responseStatus: ResponseStatusRemoteEntity
    ) {
        // The factory picks the exception from the numeric code; the message list is joined with
        // spaces, so [a, b] becomes "a b".
        val exception = serviceExceptionFactory.fromErrorCode(
            errorCode = responseStatus.code,
            requestKey = requestKey,
            title = responseStatus.title,
            message = responseStatus.getStatusMessage(),
            detailedMessage = responseStatus.details
        )
        logAppErrorGenericException(
            exception = exception,
            requestKey = requestKey,
            requestJson = requestJson,
            response = response
        )
        throw exception
    }

    private fun getResponseStatusFromJsonString(responseBodyString: String): ResponseStatusRemoteEntity? {
        // The key is taken from the response body's own first member, and the status object nested
        // under it is mapped; if either member is missing, the result is null.
        val requestKey = getRequestKey(responseBodyString)
        if (!JSONObject(responseBodyString).has(requestKey)) {
            return null
        }

        val responseObject = JSONObject(responseBodyString).getJSONObject(requestKey)
        if (!responseObject.has("status")) {
            return null
        }

        return responseStatusRemoteEntityMapper
            .toResponseStatusRemoteEntity(
                responseObject.getJSONObject("status")
            )
    }

    private fun ResponseStatusRemoteEntity.getStatusMessage(): String {
        return this.message.joinToString(" ")
    }

    companion object {
        private const val GET_BOARDS_REQUEST_KEY = "getBoards"
    }
}
