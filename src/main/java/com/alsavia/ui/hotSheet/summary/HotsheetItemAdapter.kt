/*
 * Shows a list of HotsheetInfo rows through data binding, and every row holder gets the shared
 * view model. The update method compares the incoming list with the current one and replaces the
 * contents only when the two differ. It then rebinds every row either way, and the isAnimatedCount
 * flag tells the rows whether the data actually changed. Each row also receives the largest count
 * in the whole list.
 */
package com.alsavia.ui.hotSheet.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.hotsheet.HotsheetInfo
import com.alsavia.databinding.HotsheetInfoItemBinding

class HotsheetItemAdapter(
    private val viewModel: HotsheetViewModel,
) : RecyclerView.Adapter<HotsheetItemAdapter.ViewHolder>() {
    private var data = mutableListOf<HotsheetInfo>()
    /**
     * This one flag applies to all rows, and each bind reads its value at that moment.
     */
    private var isAnimatedCount = false

    fun update(newData: List<HotsheetInfo>) {
        // For example, if the rows hold counts [5] and the new list has [7], the list is dirty, so
        // the rows are replaced and rebound with animation. If the same list comes in again, the
        // rows are rebound without animation.
        if (isDirty(newData)) {
            data.clear()
            data.addAll(newData)
            isAnimatedCount = true
            notifyDataSetChanged()
        } else {
            isAnimatedCount = false
            notifyDataSetChanged()
        }
    }

    private fun isDirty(newData: List<HotsheetInfo>): Boolean {
        if (newData.size != data.size) {
            return true
        }

        // The sizes already match at this point, so zip pairs every element and compares the pairs
        // with HotsheetInfo's equals.
        newData.zip(data).forEach {
            if (it.first != it.second) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            HotsheetInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(data[position], getHighestListingCount(), isAnimatedCount)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Rows are bound only while data has items. For counts 3, 12 and 7, every row receives 12, and
     * the value is recomputed for each bound row.
     */
    private fun getHighestListingCount(): Int = data.maxOf { it.count }

    class ViewHolder(
        private val binding: HotsheetInfoItemBinding,
        private val viewModel: HotsheetViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            hotsheetInfo: HotsheetInfo,
            highestCount: Int,
            isAnimatedCount: Boolean,
        ) {
            binding.hotsheetInfo = hotsheetInfo
            binding.highestCount = highestCount
            binding.isAnimatedCount = isAnimatedCount
            binding.viewModel = viewModel
        }
    }
}
