/*
 * Lays out the home menu items as a grid of equal cells and reports taps through callback. The
 * cell size comes from the parent's measured size divided by columnCount and rowCount. The icon
 * tint and label colour both come from one colour selector built from dark gray and
 * highlightedColor, so they change state together. Badge counts are written into the shared item
 * list and only the changed row is redrawn.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsavia.R
import com.alsavia.databinding.HomeMenuItemBinding
import com.alsavia.ui.utils.UIUtil

class HomeMenuItemAdapter(private val itemList: List<HomeMenuItem>, private val columnCount: Int, private val labelMaxWidth: Int, @ColorInt private val highlightedColor: Int,
                          val callback: (HomeMenuItem) -> Unit) : RecyclerView.Adapter<HomeMenuItemAdapter.ViewHolder>() {

    /**
     * Rounded up: 7 items in 3 columns give 3 rows, and fewer items than columns give 1.
     */
    private val rowCount: Int = (itemList.size + columnCount - 1) / columnCount
    override fun getItemCount() = itemList.size

    /**
     * Writes the count into the item itself, so later rebinds of that row keep it, then rebinds
     * only that row.
     */
    fun updateBadgeCount(mainMenuItemKey: HomeMenuItemKey, count: Int) {
        val itemPosition = getItemPosition(mainMenuItemKey)
        itemList[itemPosition].badgeCount = count
        notifyItemChanged(itemPosition)
    }

    /**
     * Linear search that returns the index of the first item whose key matches.
     */
    private fun getItemPosition(mainMenuItemKey: HomeMenuItemKey): Int {
        for (i in itemList.indices) {
            if (itemList[i].key == mainMenuItemKey) {
                return i
            }
        }
        return 0
    }

    /**
     * Each holder is sized from the parent's current measurement, so the parent must already be
     * measured when holders are created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeMenuItemBinding.inflate(inflater)
        return ViewHolder(parent, binding, columnCount, rowCount, labelMaxWidth, highlightedColor, callback)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val itemData = itemList[position]
        viewHolder.bind(itemData)
    }

    class ViewHolder(parent: ViewGroup,
                     private val binding: HomeMenuItemBinding,
                     columnCount: Int,
                     rowCount: Int,
                     private val labelMaxWidth: Int,
                     @ColorInt private val highlightedColor: Int,
                     val callback: (HomeMenuItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            setupLayoutWeight(parent, columnCount, rowCount)
        }

        /**
         * The click listener is set again on every bind because holders are recycled and must call
         * back with the item they now show.
         */
        fun bind(mainMenuItem: HomeMenuItem) {
            binding.root.run {
                binding.iconImageView.setImageDrawable(getIconSelectorDrawable(mainMenuItem.iconResId))
                binding.labelTextView.text = mainMenuItem.label
                binding.labelTextView.setTextColor(getTextColorSelector())
                binding.labelTextView.maxWidth = labelMaxWidth
                binding.badgeView.setCount(mainMenuItem.badgeCount)

                setOnClickListener {
                    callback(mainMenuItem)
                }
            }
        }

        /**
         * Tinting with the same selector as the label keeps the icon and text in the same state
         * colour.
         */
        private fun getIconSelectorDrawable(@DrawableRes iconResId: Int): Drawable? {
            val iconDrawable = ContextCompat.getDrawable(binding.root.context, iconResId)
            iconDrawable?.let {
                DrawableCompat.setTintList(it, getTextColorSelector())
            }
            return iconDrawable
        }

        private fun getTextColorSelector(): ColorStateList {
            return UIUtil.getTextColorSelector(ContextCompat.getColor(binding.root.context, R.color.darkest_gray), highlightedColor)
        }

        /**
         * Integer division, for example a 900 px wide parent with 3 columns gives 300 px cells,
         * and a 1000 px tall parent with 3 rows gives 333 px. rowCount is 0 only for an empty
         * list, and then no holder is created.
         */
        private fun setupLayoutWeight(parent: ViewGroup, columnCount: Int, rowCount: Int) {
            val itemWidth = parent.measuredWidth / columnCount
            val itemHeight = parent.measuredHeight / rowCount
            val params = RecyclerView.LayoutParams(itemWidth, itemHeight)
            binding.root.layoutParams = params
        }
    }
}
