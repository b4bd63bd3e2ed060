package com.quanelor.exception.service

/**
 * Fixes the code at 1002, matching ServiceErrorCode.USER_NOT_FOUND; the two must stay equal.
 */
class UserNotFoundException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1002, title, errorMessage, detailedMessage)
