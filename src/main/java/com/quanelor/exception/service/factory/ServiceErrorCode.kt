package com.quanelor.exception.service.factory

/**
 * Each exception class passes its value here as its code, and fromErrorCode maps the value back
 * to that class.
 */
object ServiceErrorCode {
    const val WARNING = 1
    const val INVALID_OAUTH = 99
    const val USER_NOT_FOUND = 1002
    const val INVALID_CREDENTIALS = 1005
    const val DEVICE_LIMIT_REACHED = 1023
    const val DEVICE_DEACTIVATED = 1024
    const val BOARD_ID_INVALID = 1028
    const val BOARD_ID_CHANGED = 1029
    const val PUBLIC_ACCESS_CODE_DISABLED = 1030
    const val AGENT_DISABLED = 1032
    const val PUBLIC_ACCESS_CODE_NOT_VALID = 1034
}
