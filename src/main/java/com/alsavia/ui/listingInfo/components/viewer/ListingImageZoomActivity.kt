/*
 * Full-screen photo pager fed by a serialized photo list from the intent. The first page comes
 * from saved state after recreation, otherwise from the intent index. The toolbar title follows
 * the selected page, and finish returns the pager position. The inner adapter loads each page's
 * original-size image through the shared Volley ImageLoader and cancels that request when the page
 * is destroyed.
 */
package com.alsavia.ui.listingInfo.components.viewer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.quanelor.data.listing.Photo
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.databinding.ListingInfoPictureZoomBinding
import com.alsavia.databinding.ListingInfoPictureZoomItemBinding
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.ImageSize

/**
 * Full-screen viewer of the listing photos, opened at the photo tapped; it hands back the photo
 * shown when it closes.
 */
class ListingImageZoomActivity : BaseAppCompatActivity() {

    enum class IntentKey(val key: String) {
        LISTING_PHOTOS("listing_photos"),
        LISTING_PHOTO_INDEX("listing_photo_index")
    }

    enum class ResultKey(val key: String) {
        CURRENT_PHOTO_NUMBER("current_photo_number")
    }

    private lateinit var binding: ListingInfoPictureZoomBinding

    /**
     * Empty until onCreate reads the intent; the adapter's count comes from it.
     */
    private var photos: List<Photo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListingInfoPictureZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(true)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        photos = intent.getSerializableExtra(IntentKey.LISTING_PHOTOS.key) as? List<Photo> ?: emptyList()
        // Saved state wins over the intent, so after rotation the pager stays on the photo the
        // user reached rather than the one tapped.
        val startIndex = savedInstanceState?.getInt(IntentKey.LISTING_PHOTO_INDEX.key)
            ?: intent.getIntExtra(IntentKey.LISTING_PHOTO_INDEX.key, 0)

        binding.pagerImageProperty.adapter = ZoomPhotoAdapter()
        binding.pagerImageProperty.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateTitle(position)
        })
        binding.pagerImageProperty.setCurrentItem(startIndex, false)
        // ViewPager fires onPageSelected only when the position changes, so starting at page 0
        // would leave the title unset without this call.
        updateTitle(binding.pagerImageProperty.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key the intent uses, which onCreate checks in saved state first.
        outState.putInt(IntentKey.LISTING_PHOTO_INDEX.key, binding.pagerImageProperty.currentItem)
    }

    private fun updateTitle(position: Int) {
        // Counts from 1: index 0 of 5 photos is shown with 1 and 5.
        setToolbarTitle(getString(R.string.listing_photo_list_position_vs_total_pages, position + 1, photos.size))
    }

    override fun finish() {
        // The result must be set before super.finish to be delivered; its value is the zero-based
        // page index.
        setResult(RESULT_OK, Intent().putExtra(ResultKey.CURRENT_PHOTO_NUMBER.key, binding.pagerImageProperty.currentItem))
        super.finish()
    }

    private inner class ZoomPhotoAdapter : PagerAdapter() {

        override fun getCount() = photos.size

        /**
         * Each page object is the inflated root view itself, as instantiateItem returns it.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = ListingInfoPictureZoomItemBinding.inflate(LayoutInflater.from(container.context), container, false)
            // The spinner shows until either the image or the placeholder is set.
            item.loadingPropertyInfo.visibility = View.VISIBLE
            val url = ImageSize.getImageUrlForImageSize(photos[position].url, ImageSize.ORIGINAL)
            // A null URL gets the placeholder at once, with no request.
            if (url == null) {
                item.loadingPropertyInfo.visibility = View.GONE
                item.photoView.setImageResource(R.drawable.common_photo_placeholder_listing)
            } else {
                val request = NetworkRequestHelper.getInstance().imageLoader.get(url, object : ImageLoader.ImageListener {
                    override fun onErrorResponse(error: VolleyError) {
                        item.loadingPropertyInfo.visibility = View.GONE
                        item.photoView.setImageResource(R.drawable.common_photo_placeholder_listing)
                    }

                    override fun onResponse(response: ImageLoader.ImageContainer, isImmediate: Boolean) {
                        // The first callback for an uncached image has no bitmap, so the spinner
                        // stays until the image arrives.
                        response.bitmap?.let {
                            item.loadingPropertyInfo.visibility = View.GONE
                            item.photoView.setImageBitmap(it)
                        }
                    }
                })
                // The request is stored on the root view so destroyItem can cancel it.
                item.root.tag = request
            }
            container.addView(item.root)
            return item.root
        }

        /**
         * The request in the tag is cancelled before the view is removed, so a late response never
         * writes into a dropped page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            ((obj as View).tag as? ImageLoader.ImageContainer)?.cancelRequest()
            container.removeView(obj)
        }
    }
}
