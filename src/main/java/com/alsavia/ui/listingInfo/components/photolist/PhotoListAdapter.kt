/*
 * Supplies a ViewPager with one photo page per entry in images, building each page as a
 * PhotoListViewHolder bound to that photo's URL and to an image size chosen by device type. Each
 * page view is itself the pager's key object, so instantiateItem, isViewFromObject and destroyItem
 * all work on the same view. Photo load and click events from a page are forwarded to the optional
 * listener.
 */
package com.alsavia.ui.listingInfo.components.photolist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.quanelor.data.listing.Photo
import com.alsavia.ui.common.ImageSize
import com.alsavia.ui.utils.UIUtil

class PhotoListAdapter(
    private val context: Context,
    private val mlsNumber: String,
    private val images: List<Photo>,
    private val onAdapterListener: OnAdapterListener?
) : PagerAdapter() {
    private var firstPhotoWithoutFading = true

    interface OnAdapterListener {
        fun onPhotoClicked(position: Int, photoImageView: ImageView)
        fun onPhotoLoaded(mlsNumber: String, position: Int)
    }

    /**
     * obj is the view that instantiateItem returned, so the cast to View holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * Returns the page view itself as its key, which isViewFromObject then matches by equality.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val photoListViewHolder = generatePhotoLayout(position)
        view.addView(photoListViewHolder)
        return photoListViewHolder
    }

    private fun generatePhotoLayout(position: Int): PhotoListViewHolder {
        val holder = PhotoListViewHolder(context)
        // Tags each page by its position; for example, position 3 gives "photo_view_3".
        holder.tag = VIEWPAGER_PHOTO_TAG + position
        holder.bindPhoto(
            mlsNumber,
            position,
            getImageUrl(position),
            getImageSize(),
            mustShowPhotoWithFadeIn(position),
            object : PhotoListViewHolder.OnPhotoListener {
                override fun onPhotoLoaded(mlsNumber: String, photoIndex: Int) {
                    onAdapterListener?.onPhotoLoaded(mlsNumber, photoIndex)
                }
            }
        )
        // With no listener, pages get no click handler at all.
        onAdapterListener?.let { listener ->
            holder.setOnClickListener {
                listener.onPhotoClicked(position, holder.getPhotoImageView)
            }
        }

        return holder
    }

    private fun getImageSize(): ImageSize {
        // Tablets get XLARGE images and all other devices get LARGE.
        return if (UIUtil.isTablet(context.resources)) {
            ImageSize.XLARGE
        } else {
            ImageSize.LARGE
        }
    }

    private fun getImageUrl(position: Int): String {
        return images[position].url
    }

    /**
     * Fades in only a page past the first, and only while firstPhotoWithoutFading is false.
     */
    private fun mustShowPhotoWithFadeIn(position: Int): Boolean {
        return (
                position != 0 &&
                        !firstPhotoWithoutFading
                )
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

    companion object {
        const val VIEWPAGER_PHOTO_TAG = "photo_view_"
    }
}
