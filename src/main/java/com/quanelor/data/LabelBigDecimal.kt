/*
 * Serializable immutable pair of an optional label and an optional decimal value.
 */
package com.quanelor.data

import java.io.Serializable
import java.math.BigDecimal

data class LabelBigDecimal (val label: String?, val value: BigDecimal?): Serializable
