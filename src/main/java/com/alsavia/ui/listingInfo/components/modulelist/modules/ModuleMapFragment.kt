/*
 * Shows a lite-mode Google map preview of the listing's location, with buttons that open a full
 * map screen, a street view screen or external directions. initModuleUI runs on every resume
 * instead of in fillModuleContent: it starts a fallback timer, inflates the layout, creates a
 * MapView centred on the listing and registers this fragment as the OnMapReadyCallback.
 * notifyModuleLoaded is called by the timeout, by an empty location or by the map's loaded
 * callback. Its override cancels the most recently posted timer each time. currentListing holds
 * the listing captured when the UI was built and feeds the location, address and marker code.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.data.search.LatLng
import com.quanelor.data.search.SearchMode
import com.quanelor.remotedatasource.common.mapper.LatLngMapper
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.ListingInfoModuleMapFragBinding
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment
import com.alsavia.ui.search.results.StreetViewActivity
import com.alsavia.ui.search.results.map.MapFragment
import com.alsavia.ui.search.results.map.marker.MapMarkerFactory
import com.alsavia.ui.utils.location.LocationUtils
import java.io.Serializable

/**
 * This module contains a minimap, which is a static google map used to allow users to preview a location on the map and
 * on the street view.
 */
class ModuleMapFragment : ModuleContainerFragment(), OnMapReadyCallback {

    private var mapView: MapView? = null
    private var rootLayout: LinearLayout? = null
    /**
     * Kept so that MapView.onCreate, which runs later from onResume, receives the bundle passed at
     * fragment creation.
     */
    private var savedInstanceState: Bundle? = null
    private var markerHeight: Int = 0
    /**
     * This runnable and handler are replaced on each initModuleUI call; removeModuleLoadedCallback
     * can only cancel the latest pair.
     */
    private var moduleLoadedRunnable: Runnable? = null
    private var moduleLoadedHandler: Handler? = null
    private var currentListing: ListingDetail? = null

    companion object {

        /**
         * Convenience method to create a new instance of this module.
         *
         * @param pModuleConfig The object defining this module configuration.
         */
        fun newInstance(pModuleConfig: ListingModuleConfig.MapConfig) = ModuleMapFragment()
            .also { newInstance(it, pModuleConfig) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onDetach() {
        // Cancels the pending timeout so notifyModuleLoaded is not run for a detached fragment.
        removeModuleLoadedCallback()
        super.onDetach()
    }

    override fun fillModuleContent() {
        // nothing to do
    }

    override fun onResume() {
        super.onResume()

        // Each resume inflates a new layout and MapView and calls setContent again.
        initModuleUI()
    }

    private fun initModuleUI() {
        markerHeight = 35f.dpToPx
        currentListing = listing

        // Started before the location check; the immediate notifyModuleLoaded below cancels it
        // again.
        startTimerToHandleModuleLoadedWhenErrors()

        // if no location, notify module loaded without showing any content
        if (currentListing?.summary?.location?.isEmpty() != false) {
            // Reached when the listing, summary or location is null (null != false is true) or
            // when the location is empty.
            notifyModuleLoaded()
            return
        }

        ListingInfoModuleMapFragBinding.inflate(layoutInflater).apply {
            rootLayout = root

            val mapParentLayout: ViewGroup? =
                rootLayout?.findViewById(R.id.mapContainerLayout)
            mapView = MapView(context, GoogleMapOptions().apply {
                // Lite mode draws a static map image, so the camera has to be fixed here through
                // the options.
                liteMode(true)
                mapToolbarEnabled(false)

                // Display lat lng position if present
                if (!location.isEmpty()) {
                    // Zoom comes from the module config. For example, with a zoomLevel of 15 the
                    // map opens at zoom 15 on the listing's coordinates.
                    val googleMapCameraPostion = CameraPosition.Builder()
                        .target(nativeLocation)
                        .zoom(moduleConfig.zoomLevel)
                        .build()
                    camera(googleMapCameraPostion)
                }
            })

            mapView?.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // MapView needs its lifecycle onCreate forwarded before getMapAsync is called.
                onCreate(savedInstanceState)
                getMapAsync(this@ModuleMapFragment)
                // Taps on the map itself do nothing; navigation goes through the buttons below.
                isClickable = false

                mapParentLayout?.addView(this)
            }

            rootLayout?.findViewById<Button>(R.id.showOnMapButton)?.setOnClickListener {
                openMapActivity()
            }

            rootLayout?.findViewById<Button>(R.id.showStreetViewButton)?.setOnClickListener {
                openStreetViewActivity()
            }

            rootLayout?.findViewById<Button>(R.id.showDirectionsButton)?.setOnClickListener {
                // Tracking happens only with a listing; directions open either way, using the
                // converted coordinates.
                currentListing?.let { listing ->
                    DefaultApp.getTrackerController().onListingDirection(listing.summary.buildTrackingEvent())
                }
                LocationUtils.openDirection(context, nativeLocation.latitude, nativeLocation.longitude)
            }

            rootLayout?.let { setContent(it) }
        }
    }

    private val location: LatLng
        get() = currentListing?.summary?.location ?: LatLng()

    private val nativeLocation: com.google.android.gms.maps.model.LatLng
        get() = LatLngMapper().toAndroidLatLng(location)

    private fun startTimerToHandleModuleLoadedWhenErrors() {
        moduleLoadedRunnable = Runnable { notifyModuleLoaded() }
        moduleLoadedHandler = Handler(Looper.getMainLooper())
        // The delay comes from the module config, so the module is reported loaded even if the map
        // never finishes loading.
        moduleLoadedHandler?.postDelayed(moduleLoadedRunnable!!, moduleConfig.mapTimeoutMilliseconds)
    }

    override fun notifyModuleLoaded() {
        // Clearing the timer first means whichever source reports first also stops the timeout.
        // Later sources still reach super.notifyModuleLoaded.
        removeModuleLoadedCallback()
        super.notifyModuleLoaded()
    }

    private fun removeModuleLoadedCallback() {
        // Both fields are still null if the fragment detaches before its first resume.
        if (moduleLoadedHandler != null && moduleLoadedRunnable != null) {
            moduleLoadedHandler?.removeCallbacks(moduleLoadedRunnable!!)
        }
    }

    override fun onMapReady(pGoogleMap: GoogleMap) {
        if (location.isEmpty()) {
            notifyModuleLoaded()
            return
        }

        // Reports the module as loaded once the map has finished rendering.
        pGoogleMap.setOnMapLoadedCallback {
            notifyModuleLoaded()
        }

        // The callback can arrive after the fragment is detached, where requireContext would
        // throw.
        if (isAdded && currentListing != null) {
            pGoogleMap.addMarker(
                MarkerOptions()
                    .position(nativeLocation)
                    .icon(
                        MapMarkerFactory(requireContext()).createMarker(
                            currentListing!!.summary,
                            false
                        )
                    )
            )
        }
    }

    private fun openMapActivity() {
        // The cast throws unless the listing is Serializable; a null listing passes as null.
        bundleOf(
            MapFragment.ArgumentKey.LISTING.key to currentListing as Serializable?,
            MapFragment.ArgumentKey.ACTIONBAR_TITLE.key to listingAddress,
            MapFragment.ArgumentKey.VIEWMODE.key to SearchMode.LISTING_LOCATION
        ).apply {
            findNavController().navigate(
                R.id.pinViewerMapActivity,
                this,
                buildNavOption()
            )
        }
    }

    private fun openStreetViewActivity() {
        // Street view receives the raw latitude and longitude, plus the address as the toolbar
        // title.
        val intent = Intent(context, StreetViewActivity::class.java)
        intent.putExtra(StreetViewActivity.IntentKey.ACTIONBAR_TITLE.key, listingAddress)
        intent.putExtra(StreetViewActivity.IntentKey.LATITUDE.key, location.latitude)
        intent.putExtra(StreetViewActivity.IntentKey.LONGITUDE.key, location.longitude)
        startActivity(intent)
    }

    private val listingAddress: String
        get() {
            return currentListing?.let {
                AddressFormatter(it.summary.address).toAddressWithoutPostalCodeString()
            } ?: ""
        }

    private val moduleConfig: ListingModuleConfig.MapConfig
        get() = listingModuleConfig as ListingModuleConfig.MapConfig
}
