/*
 * One serializable history entry: optional date, price text, label and Color.
 */
package com.quanelor.data.listing.module

import com.quanelor.data.Color
import java.io.Serializable
import java.util.Date

data class HistoryItem(
    val date: Date?,
    val price: String,
    val label: String,
    val color: Color,
) : Serializable
