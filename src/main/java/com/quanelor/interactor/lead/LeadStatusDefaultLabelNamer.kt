/*
 * Contract that gives a fallback label string for a lead status.
 */
package com.quanelor.interactor.lead

import com.quanelor.data.lead.LeadStatus

interface LeadStatusDefaultLabelNamer {
    fun getLabel(leadStatus: LeadStatus): String
}
