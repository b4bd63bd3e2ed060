/*
 * Hosts the text edit screen in the same way as the currency one. On first creation the listing
 * edit configuration from the navigation arguments is passed to a new EditTextFragment in the
 * toolbar layout's container, and closing slides the screen out to the right.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.os.Bundle
import androidx.navigation.navArgs
import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity

class EditTextActivity : BaseAppCompatActivity() {

    private val args: EditTextActivityArgs by navArgs()

    override fun getActivityLayout() = R.layout.common_toolbar_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called only on first creation, so a recreated activity keeps its restored fragment instance.
        if (savedInstanceState == null) {
            showEditFragment()
        }
    }

    private fun showEditFragment() {
        val fragment = EditTextFragment().apply {
            // The config is repacked into the fragment's own generated args bundle, which its
            // navArgs reads.
            arguments = EditTextFragmentArgs.Builder(args.listingEditConfig).build().toBundle()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Replace clears the container first, and the tag identifies the fragment later.
        transaction.replace(R.id.containerFrameLayout, fragment, CURRENT_FRAGMENT_TAG)
        transaction.commit()
    }

    override fun finish() {
        // The slide is requested right after super.finish() so that it applies to this closing.
        super.finish()

        // Animate leaving the edit screen
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        private const val CURRENT_FRAGMENT_TAG = "edit_text_tag"
    }
}
