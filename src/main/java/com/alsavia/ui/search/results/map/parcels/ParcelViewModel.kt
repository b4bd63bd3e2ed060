package com.alsavia.ui.search.results.map.parcels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.quanelor.data.Response
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.SearchMode.LISTING_LOCATION
import com.quanelor.data.search.map.realist.ParcelInfo
import com.quanelor.data.search.map.realist.ParcelMapTile
import com.quanelor.exception.realist.ParcelNotAvailableException
import com.quanelor.exception.realist.ParcelNotFoundException
import com.quanelor.exception.search.map.parcels.ParcelZoomTooCloseException
import com.quanelor.exception.search.map.parcels.ParcelZoomTooFarException
import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor
import com.quanelor.interactor.realist.IsRealistAvailableInteractor
import com.quanelor.interactor.search.map.parcel.GetParcelInfoInteractor
import com.quanelor.interactor.search.map.parcel.GetParcelMapTileInteractor
import com.quanelor.interactor.search.map.parcel.ParcelVisibilityInteractor
import com.quanelor.remotedatasource.common.mapper.LatLngMapper
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * This [ViewModel] handles all interactions related to parcels.
 *
 * @property getParcelMapTileInteractor A [GetParcelMapTileInteractor] that gets a [ParcelMapTile].
 * @property getParcelInfoInteractor A [GetParcelInfoInteractor] that gets a [List] of [ParcelInfo]s.
 * @property areRealistMapOptionsAvailableInteractor A [AreRealistMapOptionsAvailableInteractor] that
 * checks if the integration with Realist should be available.
 * @param parcelVisibilityInteractor A [ParcelVisibilityInteractor] that gets and stores whether parcels
 * are set visible.
 * @param isRealistAvailableInteractor A [IsRealistAvailableInteractor] that determines if Realist
 * is available.
 */
class ParcelViewModel(
    private val getParcelMapTileInteractor: GetParcelMapTileInteractor,
    private val getParcelInfoInteractor: GetParcelInfoInteractor,
    private val areRealistMapOptionsAvailableInteractor: AreRealistMapOptionsAvailableInteractor,
    private val parcelVisibilityInteractor: ParcelVisibilityInteractor,
    private val isRealistAvailableInteractor: IsRealistAvailableInteractor,
) : BaseViewModelZ() {
    /**
     * This stays null until load runs. Before that, the LISTING_LOCATION checks treat every call
     * as a normal mode and save the preference.
     */
    private var currentSearchMode: SearchMode? = null

    /**
     * Holds whether parcels are currently shown on the map. Can be changed from outside with
     * [showParcels] and [hideParcels].
     */
    private val _parcelsVisible = MutableLiveData(false)
    val parcelsVisible: LiveData<Boolean> = _parcelsVisible

    /**
     * Holds whether the Realist map options, and so the parcels, are available.
     */
    private val _parcelAvailable = MutableLiveData(false)
    val parcelAvailable: LiveData<Boolean> = _parcelAvailable
    private val _parcelPolygon = MutableLiveData<List<LatLng>>()
    val parcelPolygon: LiveData<List<LatLng>> = _parcelPolygon

    /**
     * Holds the [ParcelInfo]s that have been retrieved after clicking the map with visible parcels.
     */
    private val _parcelInfoList = MutableLiveData<List<ParcelInfo>>()
    val parcelInfoList: LiveData<List<ParcelInfo>> = _parcelInfoList

    /**
     * Loads the ParcelViewModel with the given [SearchMode]
     *
     * @param searchMode The current [SearchMode].
     */
    fun load(searchMode: SearchMode) {
        // This is stored before the coroutine starts, so showParcels and hideParcels called right
        // after load already see the new mode.
        currentSearchMode = searchMode
        viewModelScope.launch {
            val parcelsAvailable = areRealistMapOptionsAvailableInteractor.execute()
            val realistAvailable = isRealistAvailableInteractor.execute()
            // parcels should be visible if option is true for the searchMode or searchMode is
            // LISTING_LOCATION.
            val visible =
                searchMode == LISTING_LOCATION || parcelVisibilityInteractor.execute()

            // Availability is posted on its own, so the toggle can be offered even when parcels
            // start hidden.
            _parcelAvailable.postValue(parcelsAvailable)

            // Parcels show only if the map options are available, Realist is available, and either
            // the stored preference or LISTING_LOCATION asks for them.
            _parcelsVisible.postValue(parcelsAvailable && realistAvailable && visible)
        }
    }

    /**
     * Shows the parcels if Realist is available. Otherwise hides them and posts a
     * [ParcelNotAvailableException].
     */
    fun showParcels() {
        viewModelScope.launch {
            if (isRealistAvailableInteractor.execute()) {
                // In LISTING_LOCATION parcels are forced on, so the user's saved preference is not
                // overwritten.
                if (currentSearchMode != LISTING_LOCATION) {
                    // don't change anything about visibility status if we are in LISTING_LOCATION
                    // it is forced that the parcels are shown.
                    parcelVisibilityInteractor.setVisible()
                }
                _parcelsVisible.postValue(true)
            } else {
                // This runs on the main dispatcher from viewModelScope, so hideParcels'
                // synchronous preference write happens on that thread.
                hideParcels()
                _exception.postValue(ParcelNotAvailableException())
            }
        }
    }

    /**
     * Hides the parcels.
     */
    fun hideParcels() {
        // This is called from showParcels, getTileUrl and the UI, possibly on the tile thread, so
        // it must not touch main-thread-only state. postValue is used for that reason.
        if (currentSearchMode != LISTING_LOCATION) {
            // don't change anything about visibility status if we are in LISTING_LOCATION
            // it is forced that the parcels are shown.
            parcelVisibilityInteractor.setHidden()
        }
        _parcelsVisible.postValue(false)
    }

    /**
     * This method gets the tile URL of the current tile using the given [x], [y], and [zoom]
     * inputs. If it fails with [ParcelZoomTooCloseException] or [ParcelZoomTooFarException],
     * nothing else is done. Any other exception is posted and the parcels are hidden.
     *
     * @param x integer value of the tile x position
     * @param y integer value of the tile y position
     * @param zoom integer value of the tile zoom level
     */
    fun getTileUrl(x: Int, y: Int, zoom: Int): ParcelMapTile? = runBlocking {
        // Tile requests arrive on the map's tile-loading thread and need a synchronous answer, so
        // this blocks until the interactor returns. Calling it on the main thread would freeze the
        // UI.
        when (val response = getParcelMapTileInteractor.execute(x, y, zoom)) {
            is Response.Success -> response.value
            is Response.Failure -> {
                // zoom errors aren't shown to the user.
                if (response.throwable !is ParcelZoomTooCloseException && response.throwable !is ParcelZoomTooFarException) {
                    // postValue is used because this runs off the main thread. hideParcels also
                    // posts, so repeated failures from many tiles can post several exceptions.
                    _exception.postValue(response.throwable)
                    hideParcels()
                }
                null
            }
        }
    }

    /**
     * Executes a request with the given lat/lng to get the parcel info at that location.
     * The user must also have parcels visible and at the correct zoom to retrieve them.
     * Once a suitable [ParcelInfo] is retrieved, the [ParcelInfo.polygonPoints] will be processed and posted
     * so the polygon of the parcel can be rendered.
     *
     * @param latitude a [Double] that represents the latitude of the clicked point on the map.
     * @param longitude a [Double] that represents the longitude of the clicked point on the map.
     * @param zoom An [Int] value that represents the zoom value of the map.
     */
    fun mapClick(
        latitude: Double,
        longitude: Double,
        zoom: Int
    ) {
        // This reads the current value, which may still lag behind a pending postValue from load
        // or showParcels. Clicks at zoom 14 or below never request parcel info.
        if (_parcelsVisible.value == true && zoom > 14) {
            viewModelScope.launch {
                _loading.postValue(true)
                when (val response = getParcelInfoInteractor.execute(latitude, longitude)) {
                    is Response.Success -> {
                        _parcelInfoList.postValue(response.value)
                        _parcelPolygon.postValue(
                            response.value.firstOrNull()?.polygonPoints?.map {
                                LatLngMapper().toAndroidLatLng(it)
                            }
                        )
                    }

                    is Response.Failure -> if (response.throwable !is ParcelNotFoundException) {
                        _exception.postValue(response.throwable)
                    }
                }

                // This runs after both branches, so the loading flag is cleared on success and on
                // failure alike.
                _loading.postValue(false)
            }
        }
    }
}
