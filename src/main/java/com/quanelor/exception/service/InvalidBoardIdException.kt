package com.quanelor.exception.service

/**
 * Fixes the code at 1028, matching ServiceErrorCode.BOARD_ID_INVALID; the two must stay equal.
 */
class InvalidBoardIdException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1028, title, errorMessage, detailedMessage)
