/*
 * Declares a local store of lead status labels that can be read as a whole list or one label per
 * lead status; the single-label get may return null.
 */
package com.quanelor.datasource.local.lead

import com.quanelor.data.lead.LeadStatus
import com.quanelor.data.lead.LeadStatusLabel

interface LeadStatusLabelLocalDataSource {
  fun get(leadStatus: LeadStatus): LeadStatusLabel?
  fun getAll(): List<LeadStatusLabel>
  fun update(leadStatusLabels: List<LeadStatusLabel>)
  fun clean()
}
