/*
 * An exception that carries only a request key and forwards it to BaseRequestException.
 */
package com.quanelor.exception.general

import com.quanelor.exception.service.BaseRequestException

class NoConnectivityException(requestKey: String) : BaseRequestException(requestKey)
