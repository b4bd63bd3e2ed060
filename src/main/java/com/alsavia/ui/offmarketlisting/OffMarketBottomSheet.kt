/*
 * Modal bottom sheet that shows an OffMarketListingInfoFragment built from the url and fromMap
 * arguments, and on dismissal asks the nearest enclosing MapFragment to hide its parcel bottom
 * sheet.
 */
package com.alsavia.ui.offmarketlisting

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alsavia.ui.common.component.ModalBottomSheet
import com.alsavia.ui.search.results.map.MapFragment

class OffMarketBottomSheet : ModalBottomSheet() {

    companion object {
        const val URL = "url"
        const val FROM_MAP = "fromMap"

        @JvmStatic
        fun newInstance(bundle: Bundle): OffMarketBottomSheet {
            val offMarketBottomSheet = OffMarketBottomSheet()
            val title = bundle.getString("title_argument")
            updateBundle(bundle, title)
            offMarketBottomSheet.arguments = bundle
            return offMarketBottomSheet
        }
    }

    override fun getContent(): Fragment {
        // required bundle contents
        val url = requireArguments().getString(URL, "")
        // Absent arguments fall back to an empty url and false.
        val fromMap = requireArguments().getBoolean(FROM_MAP, false)
        return OffMarketListingInfoFragment.newInstance(url, fromMap)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Let the closest parent map hide its parcel bottom sheet
        var iParent = parentFragment
        // Climbs the parent chain until it meets a MapFragment or runs out of parents; with no
        // MapFragment ancestor the dismissal has no further effect.
        while (iParent != null && iParent !is MapFragment) {
            iParent = iParent.parentFragment
        }
        (iParent as? MapFragment)?.hideParcelBottomSheet()
    }
}
