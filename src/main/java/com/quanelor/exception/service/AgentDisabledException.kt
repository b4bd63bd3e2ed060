package com.quanelor.exception.service

import com.quanelor.exception.service.factory.ServiceErrorCode

/**
 * Carries the service error code ServiceErrorCode.AGENT_DISABLED.
 */
class AgentDisabledException(requestKey: String, title: String, errorMessage: String, detailedMessage: String) : AppErrorGenericException(requestKey, ServiceErrorCode.AGENT_DISABLED, title, errorMessage, detailedMessage)
