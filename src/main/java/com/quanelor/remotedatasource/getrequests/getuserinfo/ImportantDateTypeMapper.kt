/*
 * Turns one loosely typed map from a remote response into an ImportantDateType, reading the id
 * from "t", the label from "l" and the annual flag from "editAnnually", with defaults for absent
 * keys.
 */
package com.quanelor.remotedatasource.getrequests.getuserinfo

import com.quanelor.data.importantdate.ImportantDateType

class ImportantDateTypeMapper {

    fun toModel(importantDateType: Map<String, Any?>) : ImportantDateType {
        val id = importantDateType["t"]?.let {
            // A present but non-numeric value throws NumberFormatException; only a missing or null
            // entry falls back to 0.
            Integer.parseInt(it.toString())
        } ?: 0

        val name = importantDateType["l"]?.let {
            it.toString()
        } ?: ""

        val editAnnually = importantDateType["editAnnually"]?.let {
            // parseBoolean is true only for the text "true" in any letter case, so values like 1
            // or "yes" give false.
            java.lang.Boolean.parseBoolean(it.toString())
        } ?: false

        return ImportantDateType(
            typeId = id,
            typeLabel = name,
            isAnnualNotification = editAnnually
        )
    }
}
