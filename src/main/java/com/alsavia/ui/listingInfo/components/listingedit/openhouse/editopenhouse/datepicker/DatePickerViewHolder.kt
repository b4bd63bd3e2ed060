/*
 * Draws one date cell showing the weekday, the day number and the month, then applies either the
 * selected style or the unselected style. The selected style is white text on the branding accent
 * color. The unselected style uses the theme's secondary text color, a black day number and a
 * selectable background. Every bind resets text, colors and background, which a recycled holder
 * needs so it does not keep its previous date's styling. The click listener only passes the date
 * back; the adapter decides what selection means.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.datepicker

import android.util.TypedValue
import android.text.format.DateFormat

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alsavia.R
import com.alsavia.databinding.ShowingRequestSelectDateItemBinding
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.utils.UIUtil

import java.util.Date

import org.koin.java.KoinJavaComponent

class DatePickerViewHolder(private val binding: ShowingRequestSelectDateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    /**
     * Resolved lazily through Koin on first use, which happens only in setupSelectedDateUI.
     */
    private val colorProvider by KoinJavaComponent.inject(BrandingColorProvider::class.java)

    fun bind(date: Date, isActivated: Boolean = false, callback: (Date) -> Unit) {
        setupDateUI(date)
        if (isActivated) {
            setupSelectedDateUI()
        } else if (!isActivated) {
            setupUnselectedDateUI()
        }
        setupClickListener(date, callback)
    }

    private fun setupDateUI(date: Date) {
        // DateFormat patterns are locale-aware: "EEE" gives a short weekday, "dd" a two-digit day
        // and "MMM" a short month.
        binding.dayOfTheWeekTextView.text = DateFormat.format("EEE", date)
        binding.dayTextView.text = DateFormat.format("dd", date)
        binding.monthTextView.text = DateFormat.format("MMM", date)
        UIUtil.setBackground(binding.squareLayout, ContextCompat.getDrawable(context, R.drawable.showing_request_date_square))
    }

    private fun setupSelectedDateUI() {
        val textColor = ContextCompat.getColor(context, android.R.color.white)
        val dateTextColor = ContextCompat.getColor(context, android.R.color.white)
        binding.dayOfTheWeekTextView.setTextColor(textColor)
        binding.dayTextView.setTextColor(dateTextColor)
        binding.monthTextView.setTextColor(textColor)

        // The selectable background is removed before the flat accent color is set;
        // setupUnselectedDateUI puts it back.
        UIUtil.removeSelectableItemBackground(binding.selectableLayout)
        binding.selectableLayout.setBackgroundColor(colorProvider.getAccentColor())
    }

    private fun setupUnselectedDateUI() {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
        // The resolved attribute is either a reference to a color resource (nonzero resourceId) or
        // an inline color held in data; both cases are handled.
        val textColor = if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
        val dateTextColor = ContextCompat.getColor(context, android.R.color.black)
        binding.dayOfTheWeekTextView.setTextColor(textColor)
        binding.dayTextView.setTextColor(dateTextColor)
        binding.monthTextView.setTextColor(textColor)

        UIUtil.setSelectableItemBackground(context, binding.selectableLayout)
    }

    private fun setupClickListener(date: Date, callback: (Date) -> Unit) {
        binding.selectableLayout.setOnClickListener {
            callback.invoke(date)
        }
    }
}
