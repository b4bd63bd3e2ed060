package com.quanelor.exception.service

/**
 * Fixes the code at 99, matching ServiceErrorCode.INVALID_OAUTH; the two must stay equal.
 */
class InvalidOauthException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 99, title, errorMessage, detailedMessage)
