/*
 * Contract that returns a list of lead status labels and takes no input.
 */
package com.quanelor.interactor.lead

import com.quanelor.data.lead.LeadStatusLabel

interface GetAllLeadStatusLabelsInteractor {
    fun execute(): List<LeadStatusLabel>
}
