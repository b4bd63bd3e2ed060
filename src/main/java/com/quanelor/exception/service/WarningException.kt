package com.quanelor.exception.service

/**
 * ワーニング
 */
class WarningException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1, title, errorMessage, detailedMessage)
