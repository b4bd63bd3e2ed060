package com.quanelor.localdatasource.lead

import com.quanelor.data.lead.LeadStatus

/**
 * Turns a stored preference key back into a LeadStatus.
 */
internal class LeadStatusLocalEntityMapper {

    // Known statuses are stored under single-letter keys; anything else is kept as-is
    fun toEntity(key: String) = when (key) {
        "N" -> LeadStatus.New()
        "A" -> LeadStatus
            .Accepted()
        "R" -> LeadStatus.Rejected()
        "P" -> LeadStatus.Pending()
        else -> LeadStatus.Other(key)
    }
}
