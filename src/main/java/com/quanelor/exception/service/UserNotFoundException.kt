package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.USER_NOT_FOUND.
 */
class UserNotFoundException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.USER_NOT_FOUND, title, errorMessage, detailedMessage)
