/*
 * Runs one runtime permission request through Dexter and reports the outcome through the
 * permissionResult LiveData. Subclasses fix only the permission string and its tracking event, and
 * the caller supplies the dialog texts and the request code for the settings screen. A grant is
 * tracked and posted as GRANTED. A temporary denial is tracked as DECLINED, shows a
 * feature-deactivated dialog and posts DENIED. A permanent denial shows a dialog that can open
 * settings with openSettingsRequestCode and posts PERMANENTLY_DENIED. The host activity must
 * forward its onActivityResult so the return from settings is checked again.
 */
package com.alsavia.permission

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.quanelor.data.tracker.PermissionActionValue
import com.quanelor.data.tracker.PermissionActionValue.DECLINED
import com.quanelor.data.tracker.PermissionActionValue.DECLINED_PERMANENTLY
import com.quanelor.data.tracker.PermissionActionValue.GRANTED
import com.quanelor.data.tracker.PermissionTypeTrackingEvent
import com.alsavia.DefaultApp
import com.alsavia.ui.common.SingleLiveEvent
import com.alsavia.ui.utils.PermissionUtil

abstract class BasePermissionController(val activity: Activity,
                                        val permission: String,
                                        private val rationaleResId: Int,
                                        private val rationaleWhenDontAskAgainResId: Int,
                                        private val unavailableFeatureResId: Int,
                                        val permissionTypeTrackingEvent: PermissionTypeTrackingEvent,
                                        private val openSettingsRequestCode: Int) {

    /**
     * Observers get one PermissionResult per outcome; postValue lets Dexter callbacks deliver from
     * any thread.
     */
    val permissionResult = SingleLiveEvent<PermissionResult>()

    /**
     * Only reads the current state: it shows no dialog and sends no tracking event.
     */
    fun checkPermission() = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun askPermission() {
        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        DefaultApp.getTrackerController().onPermissionAsked(permissionTypeTrackingEvent, GRANTED)
                        permissionResult.postValue(PermissionResult.GRANTED)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        // Here no tracking call is made directly; the tracking event is passed to
                        // PermissionUtil together with the settings request code.
                        if (response.isPermanentlyDenied) {
                            showRationaleWhenDontAskAgain()
                            permissionResult.postValue(PermissionResult.PERMANENTLY_DENIED)
                        } else {
                            showFeatureIsDeactivated(DECLINED)
                            permissionResult.postValue(PermissionResult.DENIED)
                        }
                    }

                    // No result is posted here; the token is handed to the rationale dialog so it
                    // can continue or cancel the pending request.
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        showRationale(token)
                    }

                }).check()
    }

    private fun showRationale(token: PermissionToken) {
        PermissionUtil.showPermissionRationale(activity, rationaleResId, token)
    }

    private fun showRationaleWhenDontAskAgain() {
        PermissionUtil.showPermissionRationaleWhenDontAskAgain(activity, rationaleWhenDontAskAgainResId, unavailableFeatureResId, openSettingsRequestCode, permissionTypeTrackingEvent)
    }

    private fun showFeatureIsDeactivated(permissionActionValue: PermissionActionValue) {
        DefaultApp.getTrackerController().onPermissionAsked(permissionTypeTrackingEvent, permissionActionValue)
        PermissionUtil.showPermissionNotActivatedDialog(activity, unavailableFeatureResId)
    }

    /**
     * Calls with another request code are ignored. If the user granted the permission in settings,
     * GRANTED is posted without a tracking call; if not, DECLINED_PERMANENTLY is tracked and the
     * dialog shown, but nothing is posted.
     */
    fun onActivityResult(requestCode: Int) {
        if (openSettingsRequestCode == requestCode) {
            if (checkPermission()) {
                permissionResult.postValue(PermissionResult.GRANTED)
            } else {
                showFeatureIsDeactivated(DECLINED_PERMANENTLY)
            }
        }
    }

}
