/*
 * Pairs a lead status with its display text, using data-class equality.
 */
package com.quanelor.data.lead

data class LeadStatusLabel(
    val leadStatus: LeadStatus,
    val label: String,
)
