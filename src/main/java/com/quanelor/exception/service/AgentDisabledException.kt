package com.quanelor.exception.service

/**
 * Fixes the code at 1032, matching ServiceErrorCode.AGENT_DISABLED; the two must stay equal.
 */
class AgentDisabledException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, 1032, title, errorMessage, detailedMessage)
