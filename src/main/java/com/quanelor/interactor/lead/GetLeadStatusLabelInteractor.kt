/*
 * Contract that maps one lead status to its label, which is never null.
 */
package com.quanelor.interactor.lead

import com.quanelor.data.lead.LeadStatus
import com.quanelor.data.lead.LeadStatusLabel

interface GetLeadStatusLabelInteractor {
    fun execute(leadStatus: LeadStatus): LeadStatusLabel
}
