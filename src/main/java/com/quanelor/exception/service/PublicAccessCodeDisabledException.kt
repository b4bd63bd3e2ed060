package com.quanelor.exception.service

/**
 * Fixes the code at 1030, matching ServiceErrorCode.PUBLIC_ACCESS_CODE_DISABLED; the two must stay
 * equal.
 */
class PublicAccessCodeDisabledException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1030, title, errorMessage, detailedMessage)
