package com.alsavia.ui.lead.common

import android.content.Context

import com.quanelor.data.lead.LeadStatus
import com.quanelor.interactor.lead.LeadStatusDefaultLabelNamer
import com.alsavia.R

/**
 * Provides default display name for [LeadStatus] supporting internationalization.
 *
 * @property context Context.
 */
class LeadStatusDefaultLabelNamerImpl(
    private val context: Context
) : LeadStatusDefaultLabelNamer {

    /**
     * Gets the label associated with a lead's [status][com.quanelor.data.lead.LeadStatus].
     */
    override fun getLabel(leadStatus: LeadStatus): String =
        when (leadStatus) {
            is LeadStatus.New -> context.getString(R.string.leads_status_new)
            is LeadStatus.Pending -> context.getString(R.string.leads_status_pending)
            is LeadStatus.Accepted -> context.getString(R.string.leads_status_accepted)
            is LeadStatus.Rejected -> context.getString(R.string.leads_status_rejected)
            is LeadStatus.Other -> ""
        }
}
