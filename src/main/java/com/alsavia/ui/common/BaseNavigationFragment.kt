/*
 * Sets up the activity-wide toolbar and status bar for navigation fragments each time their view
 * is created. The toolbar is looked up in the hosting activity and shown again with its search
 * view hidden. It is colored with the primary color resource, or with the branding color for free
 * apps outside the public no-access-code mode. The status bar gets a darker shade of the branding
 * color. Subclasses then use protected helpers to show search, hide the toolbar, set up their own
 * back-arrow toolbar or make the status bar transparent.
 */
package com.alsavia.ui.common

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.R
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.utils.ColorUtil
import org.koin.android.ext.android.inject

abstract class BaseNavigationFragment : Fragment() {

    // region FIELDS
    protected lateinit var toolbar: Toolbar

    // endregion

    // region IMPLEMENTATION
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initColoredStatusBar()
    }

    // endregion

    // region HELPER METHODS
    private fun initToolbar() {
        // The hosting activity must be an AppCompatActivity with an R.id.toolbar view; otherwise
        // the cast or the !! throws.
        toolbar = (requireActivity() as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.isVisible = true

        val searchView: SearchView? = toolbar.findViewById(R.id.searchView)

        // Search stays hidden unless a subclass calls setToolbarSearchViewVisible after this
        // setup.
        searchView?.isVisible = false

        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_color))

        val appConfigProvider: GetCurrentApplicationConfigInteractor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        val isFree = appConfigProvider.execute().isFree

        // Only this case replaces the resource color set just above with the injected branding
        // primary color.
        if (isFree && !SettingsHelper.isPublicClientNoAccessCode()) {
            val brandingColorProvider: BrandingColorProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
            toolbar.setBackgroundColor(brandingColorProvider.getPrimaryColor())
        }
    }

    private fun initColoredStatusBar() {
        val brandingColorProvider: BrandingColorProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        requireActivity().window.statusBarColor =
            ColorUtil.getDarkerColor(brandingColorProvider.getPrimaryColor())
    }

    protected fun setToolbarSearchViewVisible() {
        toolbar.findViewById<SearchView>(R.id.searchView)?.isVisible = true
    }

    /*
        Hides the toolbar. It's made visible again when the view of a navigation fragment is
        created.
     */
    protected fun hideToolbar() {
        toolbar.isGone = true
    }

    protected fun initFragmentSpecificToolbar(toolbar: MaterialToolbar): MaterialToolbar {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener {
            // popBackStack returns false when nothing could be popped, and then the activity's own
            // back handling runs instead.
            if (!findNavController().popBackStack()) { // if the fragment couldn't be popped off the stack
                requireActivity().onBackPressed()
            }
        }

        return toolbar
    }

    protected fun initTransparentStatusBar() {
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    protected fun cancelGetRequest(getRequest: GetRequest?) = getRequest?.cancel()

    // endregion
}
