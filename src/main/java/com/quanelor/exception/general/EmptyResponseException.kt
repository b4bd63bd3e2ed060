/*
 * An exception that carries only a request key, which it passes to BaseRequestException.
 */
package com.quanelor.exception.general

import com.quanelor.exception.service.BaseRequestException

class EmptyResponseException(requestKey: String) : BaseRequestException(requestKey)
