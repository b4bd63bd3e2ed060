/*
 * Binds the base controller to ACCESS_FINE_LOCATION alone, not coarse location, tracked as
 * PERMISSION_ACCESS_LOCATION; callers pass the dialog strings and the request code for returning
 * from settings.
 */
package com.alsavia.permission

import android.Manifest
import android.app.Activity

import androidx.annotation.StringRes

import com.quanelor.data.tracker.PermissionTypeTrackingEvent

class LocationPermissionController(activity: Activity, @StringRes rationaleResId: Int, @StringRes rationaleWhenDontAskAgainResId: Int, @StringRes unavailableFeatureResId: Int, openSettingsRequestCode: Int) :
        BasePermissionController(
                activity, permission = Manifest.permission.ACCESS_FINE_LOCATION,
                rationaleResId, rationaleWhenDontAskAgainResId, unavailableFeatureResId,
                permissionTypeTrackingEvent = PermissionTypeTrackingEvent.PERMISSION_ACCESS_LOCATION,
                openSettingsRequestCode)
