/*
 * Bundles a board list with two strings; unlike Board, nothing has defaults.
 */
package com.quanelor.data.board

data class BoardInfo(
    val boards: List<Board>,
    val otherLabel: String,
    val otherMessage: String
)
