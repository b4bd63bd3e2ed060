/*
 * Wraps the JSONObject extension toResponseStatusRemoteEntity in a class so the mapping can be
 * held and passed as an object.
 */
package com.quanelor.remotedatasource.interceptor.mapper

import com.quanelor.remotedatasource.entities.common.ResponseStatusRemoteEntity
import org.json.JSONObject

class ResponseStatusRemoteEntityMapper {

	fun toResponseStatusRemoteEntity(jsonElement: JSONObject): ResponseStatusRemoteEntity =
		 jsonElement.toResponseStatusRemoteEntity()

}
