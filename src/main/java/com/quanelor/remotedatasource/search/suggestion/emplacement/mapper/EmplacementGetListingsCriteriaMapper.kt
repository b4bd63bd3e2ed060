/*
 * Converts emplacements to and from a compact keyed form. toJSON flattens each emplacement and its
 * direct subEmplacements into one JSONArray of objects keyed id, gid, hl, hm, hc and v. fromMap
 * rebuilds a single Emplacement from one such map and looks its group up again by id. The round
 * trip loses the parent/child nesting, because the array is flat and fromMap builds no children.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.mapper

import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.data.search.suggestion.EmplacementGroupType
import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import org.json.JSONArray
import org.json.JSONObject

class EmplacementGetListingsCriteriaMapper(
    private val getEmplacementGroupLocalDataSource: GetEmplacementGroupLocalDataSource
) {

    fun toJSON(emplacements: List<Emplacement>): JSONArray {
        val jsonArray = JSONArray()
        // Each parent is written before its children, so a parent with two sub-emplacements yields
        // three consecutive entries. Only one level is flattened, because the sub-emplacements of
        // a sub-emplacement are not written.
        emplacements.forEach {
            jsonArray.put(singleEmplacementMapToJson(emplacement = it))
            it.subEmplacements.forEach { subEmplacement ->
                jsonArray.put(singleEmplacementMapToJson(emplacement = subEmplacement))
            }
        }

        return jsonArray
    }

    private fun singleEmplacementMapToJson(emplacement: Emplacement): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("id", emplacement.id)
        // Only the group id is stored, not the group itself, so fromMap has to resolve it again
        // through the local data source.
        jsonObject.put("gid", emplacement.group.groupId)
        jsonObject.put("hl", emplacement.labelWithSearchTag)
        jsonObject.put("hm", emplacement.mlsNumberWithSearchTag)
        jsonObject.put("hc", emplacement.postalCodeWithSearchTag)
        jsonObject.put("v", emplacement.serviceValue)
        return jsonObject
    }

    fun fromMap(data: Map<String, Any>): Emplacement {
        // A missing key becomes an empty string, and a non-string value is turned into text with
        // toString.
        val id = data["id"]?.toString() ?: ""
        val groupId = data["gid"]?.toString() ?: ""
        // When the local data source has no group for the id, including an empty id, a group of
        // type OTHER is used instead of failing.
        val group = getEmplacementGroupLocalDataSource.get(groupId)
            ?: EmplacementGroup(groupType = EmplacementGroupType.OTHER)
        val labelWithSearchTag = data["hl"]?.toString() ?: ""
        val mlsNumberWithSearchTag = data["hm"]?.toString() ?: ""
        val postalCodeWithSearchTag = data["hc"]?.toString() ?: ""
        val serviceValue = data["v"]?.toString() ?: ""

        return Emplacement(
            id = id,
            group = group,
            labelWithSearchTag = labelWithSearchTag,
            mlsNumberWithSearchTag = mlsNumberWithSearchTag,
            postalCodeWithSearchTag = postalCodeWithSearchTag,
            serviceValue = serviceValue,
            subEmplacements = emptyList() // sub-emplacements are not restored
        )
    }
}
