package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.DEVICE_LIMIT_REACHED.
 */
class DeviceLimitReachedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.DEVICE_LIMIT_REACHED, title, errorMessage, detailedMessage)
