/*
 * Turns a numeric error code and its texts into an exception object. fromErrorCode matches the
 * code against the ServiceErrorCode constants and builds the matching subclass, passing
 * requestKey, title, message and detailedMessage through unchanged, while each subclass supplies
 * its own fixed code. Any code with no matching constant falls back to AppErrorGenericException
 * holding that raw code, so a result is always produced.
 */
package com.quanelor.exception.service.factory

import com.quanelor.exception.service.AgentDisabledException
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.exception.service.BoardIdChangedException
import com.quanelor.exception.service.DeviceDeactivatedException
import com.quanelor.exception.service.DeviceLimitReachedException
import com.quanelor.exception.service.InvalidBoardIdException
import com.quanelor.exception.service.InvalidCredentialException
import com.quanelor.exception.service.InvalidOauthException
import com.quanelor.exception.service.InvalidPublicAccessCodeException
import com.quanelor.exception.service.PublicAccessCodeDisabledException
import com.quanelor.exception.service.UserNotFoundException
import com.quanelor.exception.service.WarningException

/**
 * Factory pattern：errorCodeに応じて対応するExcetionインスタンス化
 */
class ServiceExceptionFactory {
    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it; the
     * message argument becomes errorMessage, which the exception exposes as message.
     */
    fun fromErrorCode(errorCode: Int, requestKey: String, title: String, message: String, detailedMessage: String): AppErrorGenericException {
        // For example, 1024 yields DeviceDeactivatedException, whose code is 1024 again, while
        // 1031 matches no constant and yields the generic class with code 1031.
        return when (errorCode) {
            ServiceErrorCode.WARNING -> WarningException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.INVALID_OAUTH -> InvalidOauthException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.USER_NOT_FOUND -> UserNotFoundException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.INVALID_CREDENTIALS -> InvalidCredentialException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.AGENT_DISABLED -> AgentDisabledException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.PUBLIC_ACCESS_CODE_NOT_VALID -> InvalidPublicAccessCodeException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.DEVICE_LIMIT_REACHED -> DeviceLimitReachedException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.DEVICE_DEACTIVATED -> DeviceDeactivatedException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.BOARD_ID_INVALID -> InvalidBoardIdException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.BOARD_ID_CHANGED -> BoardIdChangedException(requestKey, title, message, detailedMessage)
            ServiceErrorCode.PUBLIC_ACCESS_CODE_DISABLED -> PublicAccessCodeDisabledException(requestKey, title, message, detailedMessage)
            else -> AppErrorGenericException(requestKey, errorCode, title, message, detailedMessage)
        }
    }
}
