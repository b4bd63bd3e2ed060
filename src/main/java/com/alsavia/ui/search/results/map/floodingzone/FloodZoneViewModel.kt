/*
 * Holds, as LiveData for the UI, whether the flood-zone overlay is offered and shown, plus the
 * state of its legend sheet. Calling load records the search mode. That mode decides how
 * visibility and legend changes are handled: they are stored through the interactors, or in
 * listing-location mode kept only in this view model. Show and hide requests update these same
 * streams. getTileUrl is called from the tile provider's thread and fetches each tile. On any
 * failure except zoom-too-far, it reports the error and hides the overlay.
 */
package com.alsavia.ui.search.results.map.floodingzone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.map.realist.FloodingMapTile
import com.quanelor.data.search.map.realist.LegendState
import com.quanelor.exception.realist.FloodZoneNotAvailableException
import com.quanelor.exception.search.map.floodzone.FloodZoneZoomTooFarException
import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor
import com.quanelor.interactor.realist.IsRealistAvailableInteractor
import com.quanelor.interactor.search.map.floodzone.FloodZoneLegendStateInteractor
import com.quanelor.interactor.search.map.floodzone.FloodZoneVisibilityInteractor
import com.quanelor.interactor.search.map.floodzone.GetFloodingMapTileInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FloodZoneViewModel(
    private val getFloodingMapTileInteractor: GetFloodingMapTileInteractor,
    private val areRealistMapOptionsAvailableInteractor: AreRealistMapOptionsAvailableInteractor,
    private val floodZoneVisibilityInteractor: FloodZoneVisibilityInteractor,
    private val isRealistAvailableInteractor: IsRealistAvailableInteractor,
    private val floodZoneLegendStateInteractor: FloodZoneLegendStateInteractor
) : BaseViewModelZ() {
    private val _isFloodZoneVisible = MutableLiveData(false)
    val isFloodZoneVisible: LiveData<Boolean> = _isFloodZoneVisible

    private val _isFloodZoneAvailable = MutableLiveData(false)
    /**
     * Whether FloodZones are available (i.e. whether the option appears in the list) or not
     */
    val isFloodZoneAvailable: LiveData<Boolean> = _isFloodZoneAvailable

    private val _floodZoneLegendState = MutableLiveData<LegendState>()
    val floodZoneLegendState: LiveData<LegendState> = _floodZoneLegendState

    /**
     * Null until load runs; null counts as a non-listing mode, so visibility and legend changes
     * made before load are stored.
     */
    private var currentSearchMode: SearchMode? = null

    fun load(searchMode: SearchMode) {
        currentSearchMode = searchMode
        viewModelScope.launch {
            val isFloodZoneAvailable = areRealistMapOptionsAvailableInteractor.execute()
            // In listing-location mode the overlay starts hidden whatever the stored preference
            // says, and the stored legend state is not read.
            if (searchMode == SearchMode.LISTING_LOCATION) {
                hideFloodZone()
                _isFloodZoneAvailable.postValue(isFloodZoneAvailable)
                return@launch
            }
            val isRealistAvailable = isRealistAvailableInteractor.execute()
            val shouldFloodZoneBeVisible = floodZoneVisibilityInteractor.execute()
            _floodZoneLegendState.postValue(floodZoneLegendStateInteractor.state)
            // Visible only when map options are available, Realist is available and the stored
            // preference is visible; for example true, true, false gives false.
            _isFloodZoneVisible.postValue(isFloodZoneAvailable && isRealistAvailable && shouldFloodZoneBeVisible)
            _isFloodZoneAvailable.postValue(isFloodZoneAvailable)
        }
    }

    fun showFloodZone() {
        viewModelScope.launch {
            // Availability is checked again on each show request; if it is unavailable, the
            // overlay is hidden and the failure is posted to _exception.
            if (isRealistAvailableInteractor.execute()) {
                // Outside listing-location mode the choice is stored and the legend opens
                // expanded; in that mode only the visibility stream changes.
                if (currentSearchMode != SearchMode.LISTING_LOCATION) {
                    floodZoneVisibilityInteractor.setVisible()
                    setState(LegendState.STATE_EXPANDED)
                }
                _isFloodZoneVisible.postValue(true)
            } else {
                hideFloodZone()
                _exception.postValue(FloodZoneNotAvailableException())
            }
        }
    }

    fun hideFloodZone() {
        // Runs on the caller's thread without a coroutine; because it uses postValue, getTileUrl
        // can call it from the tile thread.
        if (currentSearchMode != SearchMode.LISTING_LOCATION) {
            floodZoneVisibilityInteractor.setHidden()
            setState(LegendState.STATE_HIDDEN)
        } else {
            _floodZoneLegendState.postValue(LegendState.STATE_HIDDEN)
        }
        _isFloodZoneVisible.postValue(false)
    }

    /**
     * In the search results/map screen, the state has to be persisted. However, in the listing screen
     * the state doesn't have to persist and is only changed within.
     */
    fun setState(state: LegendState) {
        if (currentSearchMode != SearchMode.LISTING_LOCATION) {
            floodZoneLegendStateInteractor.state = state
        }
        _floodZoneLegendState.postValue(state)
    }

    /**
     * Function is executed on the IO thread in the map SDK
     */
    fun getTileUrl(x: Int, y: Int, zoom: Int): FloodingMapTile? {
        // Can be executed synchronously in this thread
        val response = runBlocking {
            // Blocks the tile thread until the fetch finishes, because the tile provider must get
            // the URL back from a plain synchronous call.
            getFloodingMapTileInteractor.execute(x, y, zoom)
        }
        if (response is Response.Success) {
            return response.value
        }
        // A response that is not a Success is cast to Failure to read its throwable.
        val throwable = (response as Response.Failure).throwable
        // Zooming out too far just gives an empty tile, with no error posted and the overlay left
        // on.
        if (throwable is FloodZoneZoomTooFarException) {
            return null
        }
        // Any other failure posts the error and turns the overlay off, and this can happen once
        // for every failing tile request.
        _exception.postValue(throwable)
        hideFloodZone()
        return null
    }
}
