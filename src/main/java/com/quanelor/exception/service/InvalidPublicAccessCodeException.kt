package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.PUBLIC_ACCESS_CODE_NOT_VALID.
 */
class InvalidPublicAccessCodeException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.PUBLIC_ACCESS_CODE_NOT_VALID, title, errorMessage, detailedMessage)
