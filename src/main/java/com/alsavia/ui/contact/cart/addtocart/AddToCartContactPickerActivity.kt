/*
 * Hosts the add-to-cart flow. It reads the listing ids from the launching intent and, only when
 * they are present, sets the navigation graph with those ids and a flag asking the flow to finish
 * this activity when done.
 */
package com.alsavia.ui.contact.cart.addtocart

import android.os.Bundle
import androidx.navigation.Navigation
import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity

class AddToCartContactPickerActivity : BaseAppCompatActivity() {

    override fun getActivityLayout(): Int {
        return R.layout.common_navigation_controller_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "listingIds" extra, setupNavigation is skipped, so neither the graph nor the
        // toolbar is set up here.
        intent?.extras?.getStringArrayList("listingIds")?.let { listingIds ->
            setupNavigation(listingIds)
        }
    }

    private fun setupNavigation(listingIds: ArrayList<String>) {
        initToolbar(true)
        val args = AddToCartContactPickerFragmentArgs.Builder(listingIds.toTypedArray())
            .setFinishActivity(true).build()
        Navigation.findNavController(this, R.id.mainNavHostFragment).setGraph(R.navigation.add_to_card_nav_graph, args.toBundle())
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }
}
