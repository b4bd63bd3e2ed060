package com.alsavia.ui.listingInfo.components.modulelist.modules

import android.os.Bundle
import com.quanelor.data.listing.module.ListingModuleConfig
import com.alsavia.DefaultApp
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment
import com.alsavia.ui.offmarketlisting.OffMarketBottomSheet

/**
 * This module is used to load OffMarket listing by given URL. It opens a [OffMarketBottomSheet] dialog and load the listing from the
 * URL provided in the [ListingModuleConfig.OffMarketConfig].
 * The module tab shows an open-in-new-window arrow and opens the dialog when pressed.
 */
class ModuleOffMarketListingFragment : ModuleContainerFragment() {

    companion object {
        var title = ""
        fun newInstance(pModuleConfig: ListingModuleConfig.OffMarketConfig) =
            ModuleOffMarketListingFragment().also {
                // The title lives in the companion, so it is shared by every instance and the last
                // one created wins.
                title = pModuleConfig.title
                newInstance(it, pModuleConfig)
            }
    }

    override fun onActivityCreated(pSavedInstanceState: Bundle?) {
        super.onActivityCreated(pSavedInstanceState)
        // The tab acts as a launcher: pressing it logs the event and opens the bottom sheet
        // instead of expanding inline content.
        super.setModuleTabClickListener(onClickListener = {
            logTabClicked()
            showOffMarketListingBottomSheet()
        })
        setOpenInNewWindowArrowState()
        // Nothing loads inside the module itself, so it reports loaded right away.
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

    private fun showOffMarketListingBottomSheet() {
        val bundle = Bundle().apply {
            // The bottom sheet reads the URL under the "url" key; both sides must use the same
            // key.
            putString("url", realistApiUrl)
        }
        OffMarketBottomSheet.newInstance(bundle)
            .show(childFragmentManager, OffMarketBottomSheet::class.java.name)
    }

    override fun fillModuleContent() {
        // nothing to do, the content is shown in the bottom sheet
    }

    private val realistApiUrl: String
        get() = (listingModuleConfig as ListingModuleConfig.OffMarketConfig).url
}
