/*
 * Request body for the autocomplete call: the search text sits under s inside
 * autoCompleteEmplacements and defaults to an empty query.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.service

import com.google.gson.annotations.SerializedName

class GetAutoCompleteEmplacementsRequest(
    @SerializedName("autoCompleteEmplacements")
    val pRequest: Body = Body(),
) {

    /**
     * Two requests count as equal when their query strings match.
     */
    override fun equals(other: Any?) =
        other is GetAutoCompleteEmplacementsRequest &&
            pRequest.query == other.pRequest.query

    class Body(
        @SerializedName("s")
        val query: String = "",
    )
}
