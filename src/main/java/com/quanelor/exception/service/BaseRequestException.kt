/*
 * An IOException subtype that attaches a requestKey string to every request failure.
 */
package com.quanelor.exception.service

import java.io.IOException

open class BaseRequestException(val requestKey: String) : IOException()
