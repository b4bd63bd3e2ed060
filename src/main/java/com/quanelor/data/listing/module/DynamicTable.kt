/*
 * Serializable table: header strings plus rows, each row a string list.
 */
package com.quanelor.data.listing.module

import java.io.Serializable

data class DynamicTable(
    val headers: List<String>,
    val rows: List<List<String>>,
) : Serializable
