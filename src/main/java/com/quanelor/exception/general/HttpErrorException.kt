/*
 * A request exception holding an HTTP status code and an error message.
 */
package com.quanelor.exception.general

import com.quanelor.exception.service.BaseRequestException

class HttpErrorException(
    requestKey: String,
    val statusCode: Int,
    private val errorMessage: String
) : BaseRequestException(requestKey) {

    /**
     * Returns errorMessage, so message is never null.
     */
    override val message: String
        get() = errorMessage

}
