package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.INVALID_CREDENTIALS.
 */
class InvalidCredentialException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.INVALID_CREDENTIALS, title, errorMessage, detailedMessage)
