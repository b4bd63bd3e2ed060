/*
 * Builds the list of lead status labels. Four fixed statuses come first, and each takes its stored
 * label or one named by the default namer. Any other stored labels not already in that list are
 * then appended. The data source and the namer are only read here.
 */
package com.quanelor.interactor.lead.impl

import com.quanelor.data.lead.LeadStatus
import com.quanelor.data.lead.LeadStatusLabel
import com.quanelor.datasource.local.lead.LeadStatusLabelLocalDataSource
import com.quanelor.interactor.lead.GetAllLeadStatusLabelsInteractor
import com.quanelor.interactor.lead.LeadStatusDefaultLabelNamer

class GetAllLeadStatusLabelsInteractorImpl(
    private val leadStatusLabelLocalDataSource: LeadStatusLabelLocalDataSource,
    private val leadStatusDefaultLabelNamer: LeadStatusDefaultLabelNamer
) : GetAllLeadStatusLabelsInteractor {

    override fun execute(): List<LeadStatusLabel> {
        // The list is a mutable copy so the extra stored labels can be appended to it in place.
        val standardLeadStatusLabels = getLeadStatusLabels().toMutableList()
        val otherLeadStatusLabels = getOtherLeadStatuses(standardLeadStatusLabels)
        standardLeadStatusLabels.addAll(otherLeadStatusLabels)
        return standardLeadStatusLabels
    }

    private fun getLeadStatusLabels(): List<LeadStatusLabel> {
        return listOf(
            getLeadStatusLabel(LeadStatus.New()),
            getLeadStatusLabel(LeadStatus.Pending()),
            getLeadStatusLabel(LeadStatus.Accepted()),
            getLeadStatusLabel(LeadStatus.Rejected())
        )
    }

    /**
     * A stored label wins, and the namer is called only when the data source returns null.
     */
    private fun getLeadStatusLabel(leadStatus: LeadStatus): LeadStatusLabel {
        return leadStatusLabelLocalDataSource.get(leadStatus) ?: LeadStatusLabel(
            leadStatus,
            leadStatusDefaultLabelNamer.getLabel(leadStatus)
        )
    }

    private fun getOtherLeadStatuses(standardLeadStatusLabels: List<LeadStatusLabel>): List<LeadStatusLabel> {
        // Membership is checked with LeadStatusLabel equality, so a stored label equal to one of
        // the four already listed is dropped and appears only once.
        return leadStatusLabelLocalDataSource.getAll().filter { it !in standardLeadStatusLabels }
    }
}
