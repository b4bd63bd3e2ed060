/*
 * Holds a code, a subcode and texts, each defaulting to zero or empty; message is a list of
 * strings.
 */
package com.quanelor.remotedatasource.entities.common

data class ResponseStatusRemoteEntity(
    val code: Int = 0,
    val subcode: Int = 0,
    val title: String = "",
    val message: List<String> = listOf<String>(),
    val details: String = "",
    val ver: String = ""
)
