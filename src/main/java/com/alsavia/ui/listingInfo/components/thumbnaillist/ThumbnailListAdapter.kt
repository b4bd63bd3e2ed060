/*
 * Shows a list of photos as selectable thumbnails in a RecyclerView. Each view holder is inflated
 * from one layout and gets the layout mode and a shared image loader. Binding passes the photo and
 * whether its position is selected. A tap reports the position to the callback first, then clears
 * the selection and marks the tapped position.
 */
package com.alsavia.ui.listingInfo.components.thumbnaillist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quanelor.data.listing.Photo
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper.getInstance
import com.alsavia.R
import com.alsavia.ui.common.component.SelectableAdapter

class ThumbnailListAdapter(
    private val photos: List<Photo>,
    private val isGridLayout: Boolean,
    val callback: (selectedPosition: Int) -> Unit,
) : SelectableAdapter<ThumbnailListViewHolder>() {
    /**
     * Ids equal positions, so an id names a slot rather than a particular photo.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int = photos.size

    companion object {
        const val THUMBNAIL_FADE_IN_DURATION = 300
        const val THUMBNAIL_RATIO_WIDTH = 16.0
        const val THUMBNAIL_RATIO_HEIGHT = 9.0
        const val DUMMY_THUMB_URL = "dummy_thumb"
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ThumbnailListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.listing_info_thumbnails_grid_item, viewGroup, false)
        return ThumbnailListViewHolder(
            view,
            isGridLayout = isGridLayout,
            imageLoader = getInstance().imageLoader,
        )
    }

    override fun onBindViewHolder(
        viewHolder: ThumbnailListViewHolder,
        position: Int,
    ) {
        viewHolder.bind(
            photos[position],
            isSelected(position),
        ) {
            callback(it)
            setSelection(it)
        }
    }

    /**
     * Clearing before toggling leaves the tapped position as the single newly marked item.
     */
    private fun setSelection(selectedPosition: Int) {
        clearSelection()
        toggleSelection(selectedPosition, true)
    }
}
