package com.quanelor.exception.service

/**
 * Fixes the code at 1029, matching ServiceErrorCode.BOARD_ID_CHANGED; the two must stay equal.
 */
class BoardIdChangedException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1029, title, errorMessage, detailedMessage)
