/*
 * Maps a server lead status letter to LeadStatus, matching case-sensitively; any other key is kept
 * in LeadStatus.Other.
 */
package com.quanelor.remotedatasource.lead

import com.quanelor.data.lead.LeadStatus

class LeadStatusRemoteEntityMapper {

	fun toEntity(key: String): LeadStatus = when(key) {
		"N" -> LeadStatus.New()
		"P" -> LeadStatus.Pending()
		"A" -> LeadStatus.Accepted()
		"R" -> LeadStatus.Rejected()
		else -> LeadStatus.Other(key)
	}
}
