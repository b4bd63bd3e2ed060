package com.quanelor.exception.service

/**
 * Fixes the code at 1024, matching ServiceErrorCode.DEVICE_DEACTIVATED; the two must stay equal.
 */
class DeviceDeactivatedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1024, title, errorMessage, detailedMessage)
