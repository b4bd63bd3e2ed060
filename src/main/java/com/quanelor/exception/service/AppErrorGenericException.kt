/*
 * Base for coded service errors: the code, title and detailedMessage are public, message returns
 * errorMessage, and requestKey goes to the parent.
 */
package com.quanelor.exception.service

open class AppErrorGenericException(
    requestKey: String,
    val code: Int,
    val title: String,
    private val errorMessage: String,
    val detailedMessage: String,
) : BaseRequestException(requestKey) {

    override val message: String
        get() = errorMessage
}
