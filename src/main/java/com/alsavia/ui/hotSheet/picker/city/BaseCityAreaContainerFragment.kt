/*
 * Shared base for city and area picker screens in the hot sheet settings flow. It supplies a bare
 * frame as its view, renames the select menu item and ignores toolbar updates. It answers the
 * search-listener queries with empty or false defaults. Subclasses provide the selection limit
 * shown when that limit is reached.
 */
package com.alsavia.ui.hotSheet.picker.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.alsavia.R
import com.alsavia.ui.common.component.AppToast
import com.alsavia.ui.hotSheet.picker.BaseHotsheetSettingsFragment
import com.alsavia.ui.search.OnSearchBaseFragmentEventListener
import java.util.Locale

abstract class BaseCityAreaContainerFragment : BaseHotsheetSettingsFragment(),
    OnSearchBaseFragmentEventListener {

    abstract fun getMaximumSelection(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, menu callbacks such as `onPrepareOptionsMenu` are not delivered to
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The current menu may not contain this item, in which case `findItem` returns null and
        // the title is left unchanged.
        val item = menu.findItem(R.id.menu_select)
        item?.apply {
            val next = getString(R.string.common_next).uppercase(Locale.getDefault())
            title = next
        }
    }

    override fun updateUI(title: String?, showButtonBar: Boolean, showHomeAsClose: Boolean) {
        // update of the toolbar is ignored
    }

    override fun getExtraSearchCriteriaListValue(code: String?): ArrayList<String>? = null

    override fun isSearchCriteriaDefaultListingStatuses(): Boolean = false

    override fun isAutoCompleteSearchForListingsOnly(): Boolean = false

    override fun getSearchCriteriaListValue(key: String?): ArrayList<String> {
        return ArrayList()
    }

    private var cancellableToast: AppToast? = null

    override fun onMaximumSelectionReached() {
        // Cancelling the previous toast keeps repeated limit hits from queuing several messages;
        // the new message shows the subclass's limit.
        cancellableToast?.cancel()
        cancellableToast =
            AppToast.makeText(
                context,
                getString(
                    R.string.hot_sheet_configure_error_max_cities,
                    this.getMaximumSelection().toString()
                ),
                Toast.LENGTH_SHORT
            )
        cancellableToast?.show()
    }
}
