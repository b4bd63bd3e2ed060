/*
 * Stores one text label per lead status in its own private preferences file, keyed by each
 * status's key. The get method reads one key straight from the file. The update method replaces
 * the file's whole contents. The getAll method turns every stored key back into a status through
 * the mapper, so keys the mapper doesn't know come back as an Other status.
 */
package com.quanelor.localdatasource.lead

import android.content.Context
import com.quanelor.data.lead.LeadStatus
import com.quanelor.data.lead.LeadStatusLabel
import com.quanelor.datasource.local.lead.LeadStatusLabelLocalDataSource

internal class LeadStatusLabelLocalDataSourceImpl(
    private val context: Context,
    private val leadStatusLocalEntityMapper: LeadStatusLocalEntityMapper
) : LeadStatusLabelLocalDataSource {

    /**
     * A status with no stored label gets an empty label rather than null.
     */
    override fun get(leadStatus: LeadStatus) = context
        .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        .getString(leadStatus.key, null)
        .orEmpty()
        .let { LeadStatusLabel(leadStatus, it) }

    override fun getAll(): List<LeadStatusLabel> = context
        .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        .all
        .map { (leadStatusValue, leadStatusLabel) ->
            LeadStatusLabel(
                leadStatus = leadStatusLocalEntityMapper.toEntity(leadStatusValue),
                label = leadStatusLabel.toString()
            )
        }

    override fun update(leadStatusLabels: List<LeadStatusLabel>) {
        with(context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()) {
            // Clearing first drops the labels of statuses missing from the new list, so an empty
            // list leaves the file empty.
            clear()
            leadStatusLabels.forEach { putString(it.leadStatus.key, it.label) }
            apply()
        }
    }

    override fun clean() {
        (context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit())
            .also {
                it.clear()
                it.apply()
            }
    }

    private companion object {
        const val SHARED_PREFS_NAME = "lead_statuses"
    }
}
