package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alsavia.R
import com.alsavia.data.TimeSlot
import com.alsavia.databinding.ShowingRequestSelectTimeItemBinding
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.utils.DateUtil
import com.alsavia.ui.utils.UIUtil
import org.joda.time.format.DateTimeFormat
import org.koin.java.KoinJavaComponent

/**
 * Binds one slot row. The row shows the slot's start time in the pattern from
 * DateUtil.getSystemTimeFormat. Selected rows get white text on the branding accent colour, and
 * other rows get black text over a selectable background. A click hands the adapter position
 * captured at bind time to the adapter's toggle lambda.
 */
class TimePickerViewHolder(private val binding: ShowingRequestSelectTimeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    /**
     * Resolved from Koin lazily, on first use in setupSelectedTimeUI.
     */
    private val colorProvider: BrandingColorProvider by KoinJavaComponent.inject(BrandingColorProvider::class.java)

    fun bind(
        timeSlot: TimeSlot,
        isActivated: Boolean = false,
        callback: (Int) -> Unit,
    ) {
        setupTimeUI(timeSlot)

        if (isActivated) {
            setupSelectedTimeUI()
        } else if (!isActivated) {
            setupUnselectedTimeUI()
        }

        // The position is captured at bind time. The adapter rebinds every row after each tap,
        // which refreshes this value.
        setupClickListener(adapterPosition, callback)
    }

    private fun setupTimeUI(timeSlot: TimeSlot) {
        binding.dayTimeTextView.text = timeSlot.startTime.toString(DateTimeFormat.forPattern(DateUtil.getSystemTimeFormat(context)))
        // The square background is set again on every bind, since holders are reused.
        UIUtil.setBackground(binding.squareLayout, ContextCompat.getDrawable(context, R.drawable.showing_request_date_square))
    }

    private fun setupSelectedTimeUI() {
        val colorWhite = ContextCompat.getColor(context, android.R.color.white)
        binding.dayTimeTextView.setTextColor(colorWhite)
        // Accent colour from the injected provider marks the selection.
        binding.selectableLayout.setBackgroundColor(colorProvider.getAccentColor())
    }

    private fun setupUnselectedTimeUI() {
        val colorBlack = ContextCompat.getColor(context, android.R.color.black)
        binding.dayTimeTextView.setTextColor(colorBlack)
        // Replaces the accent background a reused holder may still carry from a selected row.
        UIUtil.setSelectableItemBackground(context, binding.selectableLayout)
    }

    private fun setupClickListener(
        position: Int,
        callback: (Int) -> Unit,
    ) {
        binding.selectableLayout.setOnClickListener { callback(position) }
    }
}
