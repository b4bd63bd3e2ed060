/*
 * Builds the tour screen in code: a pager over the page list, above a row with Skip and Next
 * buttons of equal width. The view model loads the tour configs, and the observer stores them in
 * pages, which the adapter and the Next button both read. An empty list ends the tour at once.
 * Every exit (Skip, Finish, Back) goes through endTour, which decides by viewMode whether to open
 * the main menu.
 */
package com.alsavia.ui.viewtour

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.quanelor.data.ViewTourConfig
import com.alsavia.R
import com.alsavia.databinding.ViewTourCenteredImageBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.MainActivity
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.SettingsHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's tour: one page a tour config (a picture with a title and a text, or a full screen
 * picture), with Skip and Next/Finish. Opened from the settings it just closes at the end; shown
 * after a version change, it then goes on to the main menu and is not forced again.
 */
class ViewTourActivity : BaseAppCompatActivity() {

    enum class IntentKey {
        VIEWMODE;
        /**
         * The extra's name is the constant's name, here "VIEWMODE".
         */
        val key = this.name
    }

    enum class ViewMode {
        FROM_SETTING,
        AFTER_VERSION_CHANGED
    }

    private val viewTourViewModel: ViewTourViewModel by viewModel()
    /**
     * Stays FROM_SETTING when the extra is missing or is not a ViewMode, so the tour then only
     * closes at the end.
     */
    private var viewMode = ViewMode.FROM_SETTING
    private var pages: List<ViewTourConfig> = emptyList()

    private lateinit var viewPager: ViewPager
    private lateinit var nextButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(IntentKey.VIEWMODE.key) as? ViewMode)?.let { viewMode = it }

        // The id lets the framework find the pager again to restore its current page.
        viewPager = ViewPager(this).apply { id = R.id.viewpager }
        val skipButton = MaterialButton(this).apply {
            setText(R.string.common_action_skip)
            setOnClickListener { endTour() }
        }
        nextButton = MaterialButton(this).apply {
            id = R.id.continueButton
            setOnClickListener {
                // Before the last page this steps one page on; on the last page (index pages.size
                // - 1) it ends the tour. With 3 pages, a click on page index 2 ends it.
                if (viewPager.currentItem < pages.size - 1) viewPager.currentItem = viewPager.currentItem + 1 else endTour()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the pager all the height left above the button row.
            addView(viewPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(skipButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(nextButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the button label in step when the user swipes, as well as when Next is
            // clicked.
            override fun onPageSelected(position: Int) = updateNextButton()
        })

        viewTourViewModel.viewTourConfigs.observe(this) { configs ->
            pages = configs
            // An empty list has no page to show, so the tour ends; after a version change, the
            // main menu then opens.
            if (pages.isEmpty()) {
                endTour()
            } else {
                // The adapter is set only once the list is known, since getCount reads pages.
                viewPager.adapter = ViewTourPagerAdapter()
                updateNextButton()
            }
        }
        viewTourViewModel.initViewTourConfigs()
    }

    override fun onResume() {
        super.onResume()
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.VIEW_TOUR.screenName)
    }

    private fun updateNextButton() {
        // Shows Finish on the last page and Next before it; with a single page it shows Finish at
        // once.
        nextButton.setText(if (viewPager.currentItem < pages.size - 1) R.string.common_next else R.string.common_action_finish)
    }

    private fun endTour() {
        if (viewMode == ViewMode.AFTER_VERSION_CHANGED) {
            // Cleared so the tour is not forced again; CLEAR_TASK then makes the main menu the
            // only screen of the task.
            SettingsHelper.saveForceShowingViewTour(false)
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
        finish()
    }

    override fun onBackPressed() {
        // Back acts like Skip, so leaving the tour always runs the steps of endTour.
        endTour()
    }

    private inner class ViewTourPagerAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * instantiateItem returns the page view itself, so a page matches its view by identity.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each config type gets its own layout: Default inflates the centered-image page, and
            // FullScreen is a bare image cropped to fill the page.
            val view = when (val config = pages[position]) {
                is ViewTourConfig.Default -> {
                    val pageBinding = ViewTourCenteredImageBinding.inflate(layoutInflater, container, false)
                    pageBinding.titleTextView.text = config.title
                    pageBinding.instructionsTextView.text = config.description
                    loadImage(config.imagePath, pageBinding.viewTourImageView)
                    pageBinding.root
                }
                is ViewTourConfig.FullScreen -> ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(config.imagePath, this)
                }
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes what instantiateItem added, so the container holds only the pages the pager
            // keeps.
            container.removeView(obj as View)
        }

        private fun loadImage(path: String, imageView: ImageView) {
            // A blank path leaves the image empty instead of passing it to Glide.
            if (path.isNotBlank()) Glide.with(imageView).load(path).into(imageView)
        }
    }
}
