package com.quanelor.exception.service

/**
 * Fixes the code at 1023, matching ServiceErrorCode.DEVICE_LIMIT_REACHED; the two must stay equal.
 */
class DeviceLimitReachedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1023, title, errorMessage, detailedMessage)
