/*
 * Gets the device's last known location on request. requestUserLocation checks that location
 * services are on and asks for permission. An observer registered at construction reacts to a
 * granted result by querying the fused location provider and posts the location to userLocation.
 * Activity results passed to onActivityResult go to the permission controller and feed the same
 * flow.
 */
package com.alsavia.location

import android.location.Location

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.location.LocationServices
import com.alsavia.permission.LocationPermissionController
import com.alsavia.permission.PermissionResult
import com.alsavia.ui.common.SingleLiveEvent
import com.alsavia.ui.utils.location.LocationUtils

class LocationController(
    private val activity: AppCompatActivity,
    private val locationPermissionController: LocationPermissionController,
) {
    val userLocation = SingleLiveEvent<Location>()

    fun requestUserLocation() {
        if (LocationUtils.isLocationActive(activity)) {
            locationPermissionController.askPermission()
        } else {
            // When services are off, only the alert is shown; no permission is requested and
            // nothing is posted.
            LocationUtils.showAlertMessageNoGps(activity)
        }
    }

    private fun getUserLocationFromFuseApi(onLocation: (location: Location) -> Unit) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                location?.let {
                    onLocation(it)
                }
            }
    }

    private fun observeLocationPermission() {
        locationPermissionController.permissionResult
            .observe(activity) { result ->
                if (result == PermissionResult.GRANTED) {
                    getUserLocationFromFuseApi {
                        userLocation.postValue(it)
                    }
                }
            }
    }

    init {
        observeLocationPermission()
    }

    fun onActivityResult(requestCode: Int) {
        locationPermissionController.onActivityResult(requestCode)
    }
}
