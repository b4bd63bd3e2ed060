/*
 * Sealed result type: Success wraps a value, while Failure wraps the thrown error.
 */
package com.quanelor.data

sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure<out T>(val throwable: Throwable) : Response<T>()
}
