package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.DEVICE_DEACTIVATED.
 */
class DeviceDeactivatedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.DEVICE_DEACTIVATED, title, errorMessage, detailedMessage)
