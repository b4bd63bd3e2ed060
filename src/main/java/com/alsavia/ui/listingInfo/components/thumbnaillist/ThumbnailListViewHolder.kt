/*
 * View holder for one photo cell, reused across positions. bind resets the cell, cancels any image
 * request still tied to it, and starts a Volley ImageLoader request for the medium-size photo
 * unless the URL is empty or the dummy one. The returned ImageContainer is kept so the next bind
 * can cancel it. A click reports the holder's adapter position at the time of the click.
 */
package com.alsavia.ui.listingInfo.components.thumbnaillist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.quanelor.data.listing.Photo
import com.alsavia.databinding.ListingInfoThumbnailsGridItemBinding
import com.alsavia.ui.common.ImageSize
import com.alsavia.ui.listingInfo.components.thumbnaillist.ThumbnailListAdapter.Companion.DUMMY_THUMB_URL
import com.alsavia.ui.listingInfo.components.thumbnaillist.ThumbnailListAdapter.Companion.THUMBNAIL_FADE_IN_DURATION
import com.alsavia.ui.listingInfo.components.thumbnaillist.ThumbnailListAdapter.Companion.THUMBNAIL_RATIO_HEIGHT
import com.alsavia.ui.listingInfo.components.thumbnaillist.ThumbnailListAdapter.Companion.THUMBNAIL_RATIO_WIDTH
import com.alsavia.ui.utils.ShowHideAnimationHelper

/**
 * One thumbnail of the listing photos: the picture over its placeholder, the selection mark on the
 * photo shown in the pager, and a tap that selects it.
 */
class ThumbnailListViewHolder(
    view: View,
    isGridLayout: Boolean,
    private val imageLoader: ImageLoader,
) : RecyclerView.ViewHolder(view) {

    private val binding = ListingInfoThumbnailsGridItemBinding.bind(view)

    /**
     * The request of the photo now bound, null when none was started.
     */
    private var imageContainer: ImageLoader.ImageContainer? = null

    init {
        // In the grid the column gives the width; in the horizontal list the row gives the height.
        binding.thumbnailRootLayout.setRatio(THUMBNAIL_RATIO_WIDTH, THUMBNAIL_RATIO_HEIGHT, isGridLayout)
    }

    fun bind(photo: Photo, isSelected: Boolean, onClick: (Int) -> Unit) {
        binding.selectorTextView.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.thumbnailRootLayout.setOnClickListener {
            // Read at click time, so an item moved since binding reports where it is now;
            // NO_POSITION during removal is ignored.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }

        // A recycled holder drops the request and the picture of the photo it showed before.
        imageContainer?.cancelRequest()
        imageContainer = null
        binding.thumbnailImageView.setImageDrawable(null)
        binding.thumbnailImageView.visibility = View.GONE

        // For these URLs the image view stays hidden and no request is made.
        if (photo.url.isEmpty() || photo.url == DUMMY_THUMB_URL) return

        imageContainer = imageLoader.get(
            ImageSize.getImageUrlForImageSize(photo.url, ImageSize.MEDIUM),
            object : ImageLoader.ImageListener {
                // On failure the placeholder stays.
                override fun onErrorResponse(error: VolleyError) {}

                override fun onResponse(response: ImageLoader.ImageContainer, isImmediate: Boolean) {
                    // Volley answers first with no bitmap when the image is not cached, then again
                    // once it loads, so a null bitmap is skipped.
                    response.bitmap?.let {
                        binding.thumbnailImageView.setImageBitmap(it)
                        // A cached image appears at once; one that arrives later fades in.
                        if (isImmediate) binding.thumbnailImageView.visibility = View.VISIBLE
                        else ShowHideAnimationHelper(binding.thumbnailImageView, THUMBNAIL_FADE_IN_DURATION).show()
                    }
                }
            }
        )
    }
}
