/*
 * Base for More-menu fragments that opens saved searches, opens settings in sync-configuration
 * mode and supplies the view-tour label. Sync configuration is fetched first: openSyncConfig
 * replaces the stored request and queues it. The response starts SettingsActivity only while that
 * request is not canceled, and onPause cancels it so a late response opens nothing.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.Intent
import com.quanelor.data.LabelKey
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.data.SyncConfig
import com.alsavia.network.GetSyncConfig
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.SettingsActivity
import com.alsavia.ui.savedsearch.SavedSearchActivity
import org.koin.android.ext.android.inject

abstract class BaseMoreMenuFragment : BaseMoreAndSettingsFragment() {
    /**
     * Latest sync-config request, kept so a repeat tap or onPause can cancel it; null before the
     * first tap.
     */
    private var getSyncConfigRequest: GetSyncConfig? = null

    override fun onPause() {
        super.onPause()
        cancelGetRequest(getSyncConfigRequest)
    }

    //region UI METHODS
    protected val viewTourLabel: String
        /**
         * Returns the label for the "view tour" option,
         * or the default more_menu_item_view_tour string when the label is blank.
         */
        get() {
            // Declared inside the getter, so each read of viewTourLabel looks the interactor up
            // again.
            val getAppLabelInteractor: GetAppLabelInteractor by inject()
            var label = getAppLabelInteractor.execute(LabelKey.BUTTON_VIEW_TOUR).label
            if (label.isBlank()) {
                // The fallback string is formatted with the app name as its argument.
                label = getString(R.string.more_menu_item_view_tour, getString(R.string.app_name))
            }
            return label
        }

    /**
     * Method called to open SyncConfig activity
     */
    protected fun openSyncConfig() {
        cancelGetRequest(getSyncConfigRequest)
        getSyncConfigRequest = GetSyncConfig(object : GetSyncConfig.Response() {
            override fun onResponse(pRequest: GetRequest, pSyncConfig: SyncConfig) {
                // Skips the launch when the request was canceled by onPause or replaced by a newer
                // tap.
                if (!pRequest.isCanceled) {
                    val intent = Intent(context, SettingsActivity::class.java)
                    intent.putExtra(
                        SettingsActivity.IntentKey.VIEWMODE.key,
                        SettingsActivity.ViewMode.SYNC_CONFIG
                    )
                    startActivity(intent)
                }
            }
        })

        NetworkRequestHelper.getInstance().addToRequestQueue(getSyncConfigRequest)
    }

    protected fun openSavedSearches() {
        startActivity(Intent(context, SavedSearchActivity::class.java))
    }
}
