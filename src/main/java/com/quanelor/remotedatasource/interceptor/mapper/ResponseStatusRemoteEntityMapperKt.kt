/*
 * Builds a ResponseStatusRemoteEntity from a JSON status object through RemoteServiceUtil-style
 * parse helpers, passing 0 or an empty string as each field's default and replacing a null string
 * result with an empty string.
 */
package com.quanelor.remotedatasource.interceptor.mapper

import com.quanelor.remotedatasource.common.parseInt
import com.quanelor.remotedatasource.common.parseString
import com.quanelor.remotedatasource.common.parseStringList
import com.quanelor.remotedatasource.entities.common.ResponseStatusRemoteEntity
import org.json.JSONObject

internal fun JSONObject.toResponseStatusRemoteEntity(): ResponseStatusRemoteEntity {
	return ResponseStatusRemoteEntity(
		 code = this.parseInt("code", 0),
		 subcode = this.parseInt("subcode", 0),
		 title = this.parseString("title", "") ?: "",
		 details = this.parseString("detail", "") ?: "",
		 message = this.parseStringList("message"),
		 ver = this.parseString("ver", "") ?: "",
	)
}
