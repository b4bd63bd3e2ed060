/*
 * Hosts the cart-editing navigation graph and starts it only when the launching intent carries a
 * CONTACT_ID extra, which it passes to the graph as contactId. On finish it reports RESULT_OK when
 * the shared CartViewModel is dirty. Back presses close the listing first, then step up the graph,
 * and only then leave the activity. Activity results are forwarded to the nav host's child
 * fragments.
 */
package com.alsavia.ui.contact.cart.editcart

import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.alsavia.R
import com.alsavia.ui.ListingBottomSheetActivity
import com.alsavia.ui.contact.cart.cartlist.CartViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditCartListActivity : ListingBottomSheetActivity() {
    private val viewModel: CartViewModel by viewModel()

    override fun getActivityLayout(): Int {
        return R.layout.common_navigation_controller_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this extra, setupNavigation does not run, so neither the graph nor the toolbar
        // is set up here.
        intent?.extras?.getString("CONTACT_ID")?.let {
            setupNavigation(it)
        }
    }

    private fun setupNavigation(contactId: String) {
        initToolbar(true)

        val navController = Navigation.findNavController(this, R.id.mainNavHostFragment)

        navController.setGraph(R.navigation.edit_cart_nav_graph, Bundle().apply {
            putString("contactId", contactId)
        })

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * Relay result to fragment from activity in the case of startActivityForResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragment =
            supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)?.childFragmentManager?.fragments
        fragment?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // Only a dirty model sets a result here; otherwise none is set.
        if (viewModel.isDirty) setResult(RESULT_OK)
        super.finish()
        // Called after super.finish so that the slide transition applies to this activity closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        if (isListingShowed()) {
            hideListing()
        } else {
            // navigateUp returns false at the graph's start destination, and only then does the
            // default back handling run.
            if (!findNavController(R.id.mainNavHostFragment).navigateUp()) {
                super.onBackPressed()
            }
        }
    }
}
