package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.BOARD_ID_CHANGED.
 */
class BoardIdChangedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.BOARD_ID_CHANGED, title, errorMessage, detailedMessage)
