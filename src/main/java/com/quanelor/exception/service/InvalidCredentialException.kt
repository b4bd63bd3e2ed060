package com.quanelor.exception.service

/**
 * Fixes the code at 1005, matching ServiceErrorCode.INVALID_CREDENTIALS; the two must stay equal.
 */
class InvalidCredentialException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1005, title, errorMessage, detailedMessage)
