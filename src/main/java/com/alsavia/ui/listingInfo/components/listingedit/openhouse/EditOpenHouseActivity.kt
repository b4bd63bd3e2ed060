/*
 * Hosts the open-house editing screens. It reads the listing id from the launching intent and
 * builds an OpenHouseListViewModel scoped to this activity with that id. It then installs the
 * open-house navigation graph into the nav host fragment and relays activity results to the
 * fragments inside that host. When the activity finishes, it reports RESULT_OK with an is_dirty
 * extra only if the view model says something changed.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.OpenHouseListViewModel
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.OpenHouseListViewModelFactory

class EditOpenHouseActivity : BaseAppCompatActivity() {
    /**
     * Extra key in the result intent; it is written only with the value true.
     */
    enum class ResultsKey(val key: String) {
        IS_DIRTY("is_dirty")
    }

    /**
     * Callers must put the listing id under this key, or creating the view model throws.
     */
    enum class IntentKey(val key: String) {
        LISTING_ID("listing_id")
    }

    private lateinit var openHouseListViewModel: OpenHouseListViewModel

    override fun getActivityLayout() = R.layout.common_navigation_controller_activity

    /**
     * Re-read on each access; throws IllegalArgumentException when the intent, its extras or the
     * string is absent.
     */
    private val listingIdFromIntent: String
        get() = intent?.extras?.getString(IntentKey.LISTING_ID.key)
            ?: throw IllegalArgumentException("Missing LISTING_ID in intent")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be created here because finish reads the lateinit field and would
        // throw if it were unset.
        setupSharedViewModel()
        setupNavigation()
    }


    private fun setupSharedViewModel() {
        // ViewModelProvider keeps the instance across configuration changes; the factory is only
        // used when no instance exists yet.
        openHouseListViewModel = ViewModelProvider(this, OpenHouseListViewModelFactory(listingIdFromIntent))[OpenHouseListViewModel::class.java]
    }

    private fun setupNavigation() {
        initToolbar(true)
        Navigation.findNavController(this, R.id.mainNavHostFragment).setGraph(R.navigation.edit_open_house_nav_graph)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the fragments hosted by the navigation host
        supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)?.childFragmentManager?.fragments?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // Set result
        if (openHouseListViewModel.isDirty) {
            val resultIntent = Intent()
            resultIntent.putExtra(ResultsKey.IS_DIRTY.key, true)
            // When nothing is dirty no result is set, so the caller receives the default
            // RESULT_CANCELED.
            setResult(RESULT_OK, resultIntent)
        }
        super.finish()
        // The exit animation is applied right after super.finish(), which is where Android expects
        // overridePendingTransition for a closing activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
