/*
 * Wraps the Places client's callback-based autocomplete and place-detail calls as suspend
 * functions that resume with a Response instead of throwing. Both calls share one session token
 * kept in the companion object. The token is renewed when absent or when the time estimator
 * reports its key as delayed, and each renewal schedules a fresh lifetime. Fetching details reuses
 * the current token and then cancels that schedule. Any client failure becomes a Failure holding a
 * NoConnectivityException.
 */
package com.quanelor.remotedatasource.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.exception.general.NoConnectivityException
import com.quanelor.interactor.util.TimeEstimatorInteractor
import com.quanelor.remotedatasource.common.mapper.LatLngBoundsMapper
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class PlaceService(
    private val geoDataClient: PlacesClient,
    private val latLngBoundsMapper: LatLngBoundsMapper,
    private val timeEstimator: TimeEstimatorInteractor
) {
    companion object {
        private const val AUTOCOMPLETE_TOKEN_KEY = "AUTOCOMPLETE_TOKEN_KEY"
        /**
         * 3 * 60 * 1000 = 180000, handed to schedule as the token's lifetime.
         */
        private const val AUTOCOMPLETE_TOKEN_KEY_LIFE_TIME = 3 * 60 * 1000L
        /**
         * Lives in the companion, so every PlaceService instance reads and renews the same token.
         */
        private var token: AutocompleteSessionToken? = null
    }

    suspend fun getPlaceSuggestions(query: String, bounds: LatLngBounds): Response<List<AutocompletePrediction>> {
        // The coroutine stays suspended until one of the task listeners below resumes it.
        return suspendCoroutine { continuation ->
            val token = getToken()
            val request =
                FindAutocompletePredictionsRequest.builder().setLocationBias(latLngBoundsMapper.toAndroidLocationBias(bounds))
                    .setSessionToken(token).setQuery(query).build()
            getAutoCompleteData(request, continuation)
        }
    }

    // Session token is shared until its scheduled lifetime runs out
    private fun getToken(): AutocompleteSessionToken? {
        // On the first call the token is null, so a new token is created and its lifetime is
        // scheduled.
        if (token == null || timeEstimator.isDelayed(AUTOCOMPLETE_TOKEN_KEY)) {
            token = AutocompleteSessionToken.newInstance()
            timeEstimator.schedule(AUTOCOMPLETE_TOKEN_KEY,AUTOCOMPLETE_TOKEN_KEY_LIFE_TIME)
        }
        return token
    }

    private fun getAutoCompleteData(
        request: FindAutocompletePredictionsRequest, continuation: Continuation<Response<List<AutocompletePrediction>>>
    ): Task<FindAutocompletePredictionsResponse?> = geoDataClient.findAutocompletePredictions(request)
        .addOnSuccessListener {
            continuation.resumeWith(Result.success(Response.Success(it.autocompletePredictions)))
        }
        .addOnFailureListener { continuation.resumeWith(Result.success(Response.Failure(NoConnectivityException("GetPlaces")))) }

    suspend fun getPlaceDetails(placeId: String): Response<Place> {
        return suspendCoroutine { continuation ->
            val builder = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.TYPES))
            builder.setSessionToken(getToken())
            // The token is read before the schedule is cancelled, so this request carries the same
            // token as the suggestions that came before it.
            timeEstimator.cancel(AUTOCOMPLETE_TOKEN_KEY)
            geoDataClient.fetchPlace(builder.build())
                .addOnSuccessListener { continuation.resumeWith(Result.success(Response.Success(it.place))) }
                .addOnFailureListener { continuation.resumeWith(Result.success(Response.Failure(NoConnectivityException("GetPlacesDetail")))) }
        }
    }
}
