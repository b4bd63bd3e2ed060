package com.quanelor.exception.service

/**
 * Fixes the code at 1034, matching ServiceErrorCode.PUBLIC_ACCESS_CODE_NOT_VALID; the two must
 * stay equal.
 */
class InvalidPublicAccessCodeException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1034, title, errorMessage, detailedMessage)
