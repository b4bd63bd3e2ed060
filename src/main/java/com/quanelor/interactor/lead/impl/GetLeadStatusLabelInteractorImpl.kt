/*
 * Resolves one lead status to a label. It uses the locally stored label if there is one; otherwise
 * it builds a new label from the status and the namer's default text.
 */
package com.quanelor.interactor.lead.impl

import com.quanelor.data.lead.LeadStatus
import com.quanelor.data.lead.LeadStatusLabel
import com.quanelor.datasource.local.lead.LeadStatusLabelLocalDataSource
import com.quanelor.interactor.lead.GetLeadStatusLabelInteractor
import com.quanelor.interactor.lead.LeadStatusDefaultLabelNamer

class GetLeadStatusLabelInteractorImpl(
    private val leadStatusLabelLocalDataSource: LeadStatusLabelLocalDataSource,
    private val leadStatusDefaultLabelNamer: LeadStatusDefaultLabelNamer
) :
    GetLeadStatusLabelInteractor {

    override fun execute(leadStatus: LeadStatus): LeadStatusLabel {
        // This follows the same fallback rule as the all-labels builder, so single and list
        // lookups agree for the four standard statuses.
        return leadStatusLabelLocalDataSource.get(leadStatus)
            ?: LeadStatusLabel(leadStatus, leadStatusDefaultLabelNamer.getLabel(leadStatus))
    }
}
