package com.alsavia.ui.listingInfo.components.modulelist.modules

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.quanelor.data.listing.module.ListingModuleConfig
import com.alsavia.DefaultApp
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.listingInfo.ListingInfoFragmentDirections
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment

/**
 * This module opens a web view screen loading the URL, with its headers, provided in the
 * [ListingModuleConfig.WebConfig].
 */
class ModuleWebFragment : ModuleContainerFragment() {

    companion object {
        /**
         * The title is shared by every instance and the last one created wins; showWebView reads
         * the instance's config, not this value.
         */
        var title = ""
        fun newInstance(config: ListingModuleConfig.WebConfig) =
            ModuleWebFragment().also {
                newInstance(it, config)
                title = config.title
            }
    }

    override fun onActivityCreated(pSavedInstanceState: Bundle?) {
        super.onActivityCreated(pSavedInstanceState)
        // Pressing the tab logs the event and navigates to the web view instead of showing inline
        // content.
        super.setModuleTabClickListener(onClickListener = {
            logTabClicked()
            showWebView()
        })
        setOpenInNewWindowArrowState()
        // There is no inline content to wait for, so the module reports loaded immediately.
        notifyModuleLoaded()
    }

    private fun logTabClicked() {
        // A blank analytics key disables tracking for this tab.
        if (listingModuleConfig.analyticsKey.isNotBlank()) {
            listing?.let { ld ->
                DefaultApp.getTrackerController().onListingDetailsTabOpened(
                    ld.summary.buildTrackingEvent(),
                    listingModuleConfig.analyticsKey
                )
            }
        }
    }

    private fun showWebView() {
        findNavController().navigate(
            ListingInfoFragmentDirections.actionListingInfoFragmentToWebViewActivity(
                (listingModuleConfig as ListingModuleConfig.WebConfig).title,
                url,
                Gson().toJson(header)
            ),
            buildNavOption()
        )
    }

    override fun fillModuleContent() {
        // nothing to do, the content is shown in the web view screen
    }

    private val url: String
        get() = (listingModuleConfig as ListingModuleConfig.WebConfig).url

    private val header: Map<String, String>
        get() = (listingModuleConfig as ListingModuleConfig.WebConfig).headers
}
