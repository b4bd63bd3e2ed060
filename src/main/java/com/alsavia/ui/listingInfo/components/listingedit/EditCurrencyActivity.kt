/*
 * Hosts the currency edit screen. On first creation it takes the listing edit configuration from
 * its navigation arguments, copies it into the fragment's own argument bundle and places an
 * EditCurrencyFragment in the toolbar layout's container. Closing the activity plays a slide
 * transition.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.os.Bundle
import androidx.navigation.navArgs
import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity

class EditCurrencyActivity : BaseAppCompatActivity() {

    private val args: EditCurrencyActivityArgs by navArgs()

    override fun getActivityLayout() = R.layout.common_toolbar_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation only, so after a configuration change the restored fragment is
        // reused rather than replaced.
        if (savedInstanceState == null) {
            showEditFragment()
        }
    }

    private fun showEditFragment() {
        val fragment = EditCurrencyFragment().apply {
            // The activity and the fragment each have a generated args class, so the same config
            // is rebuilt into the bundle that the fragment's navArgs reads.
            arguments = EditCurrencyFragmentArgs.Builder(args.listingEditConfig).build().toBundle()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Replace drops any fragment already in the container, and the tag lets the fragment be
        // found again later.
        transaction.replace(R.id.containerFrameLayout, fragment, CURRENT_FRAGMENT_TAG)
        transaction.commit()
    }

    override fun finish() {
        // The transition is requested right after super.finish(), which is when a pending
        // transition applies to this closing activity.
        super.finish()

        // Animate leaving the edit screen
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        private const val CURRENT_FRAGMENT_TAG = "edit_currency_tag"
    }
}
