/*
 * Serializable, mutable error record: numeric code plus optional title, message and exception.
 */
package com.quanelor.data

import java.io.Serializable

data class FetchDataError(
    var code: Int,
    var title: String?,
    var message: String?,
    var exception: Exception? = null,
) : Serializable
