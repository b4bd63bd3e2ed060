/*
 * Holds the view binding and builds the text cells shared by the table fragments. onCreateView
 * inflates the layout and stores binding, which bindTitle and the subclasses' table methods write
 * to, so those calls only work after onCreateView. Label cells take the theme's secondary text
 * color and align to the start. Value cells take the primary text color, align to the end, can be
 * selected and turn recognised text into links.
 */
package com.alsavia.ui.offmarketlisting.components.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alsavia.R
import com.alsavia.databinding.OffMarketListingDetailsFragmentBinding
import com.alsavia.ui.common.extensionfunctions.dpToPx

abstract class BaseTableFragment : Fragment() {
    /**
     * Lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OffMarketListingDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = OffMarketListingDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun bindTitle(titleResId: Int) {
        binding.tableTitleTextView.text = getString(titleResId)
    }

    protected fun createLabelTextView(text: String) = TextView(requireContext()).apply {
        // Top and bottom padding of 5 and end padding of 3, both passed through dpToPx.
        val paddingVertical = 5F.dpToPx
        val paddingEnd = 3F.dpToPx
        setPadding(0, paddingVertical, paddingEnd, paddingVertical)
        setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
        this.text = text
        val typedValue = TypedValue()
        // The theme attribute may resolve to a color selector resource, so the color is loaded
        // by resource id when one is present.
        context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
        setTextColor(typedValue.resourceId.takeIf { it != 0 }?.let { ContextCompat.getColorStateList(context, it) } ?: ColorStateList.valueOf(typedValue.data))
        gravity = Gravity.START
    }

    protected fun createValueTextView(text: String) = TextView(requireContext()).apply {
        val paddingVertical = 5F.dpToPx
        val paddingEnd = 3F.dpToPx
        setPadding(0, paddingVertical, paddingEnd, paddingVertical)
        setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
        this.text = text
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        // Same color lookup as the label cell, but with the primary text color attribute.
        setTextColor(typedValue.resourceId.takeIf { it != 0 }?.let { ContextCompat.getColorStateList(context, it) } ?: ColorStateList.valueOf(typedValue.data))
        setTextIsSelectable(true)
        // Linkify.ALL makes web URLs, email addresses, phone numbers and map addresses clickable.
        autoLinkMask = Linkify.ALL
        gravity = Gravity.END
    }
}
