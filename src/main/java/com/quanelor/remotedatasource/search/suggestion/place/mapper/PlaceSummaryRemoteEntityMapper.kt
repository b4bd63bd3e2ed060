/*
 * Turns an autocomplete prediction into a PlaceSummary holding its id and its primary, secondary
 * and full text.
 */
package com.quanelor.remotedatasource.search.suggestion.place.mapper

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.quanelor.data.search.suggestion.PlaceSummary

internal class PlaceSummaryRemoteEntityMapper {

    /**
     * A null style adds no highlighting to matched substrings, and toString gives plain strings
     * without spans.
     */
    fun fromRemoteEntity(prediction: AutocompletePrediction) = PlaceSummary(
        placeId = prediction.placeId,
        primaryText = prediction.getPrimaryText(null).toString(),
        secondaryText = prediction.getSecondaryText(null).toString(),
        fullText = prediction.getFullText(null).toString(),
    )
}
