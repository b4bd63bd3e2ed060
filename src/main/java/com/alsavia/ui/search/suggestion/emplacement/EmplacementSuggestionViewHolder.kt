/*
 * Renders one emplacement suggestion row: a highlighted label, a details line, a group-type icon
 * and an add or remove action. bind must run on each reuse because it resets every icon and
 * listener from the given isSelected flag, and the click closures capture that flag. The details
 * line is the group label followed by MLS and postal segments. Each of those two segments gets a
 * divider prefix, and a blank one is dropped together with its divider.
 */
package com.alsavia.ui.search.suggestion.emplacement

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.data.search.suggestion.EmplacementGroup
import com.quanelor.data.search.suggestion.EmplacementGroupType
import com.alsavia.R
import com.alsavia.databinding.SearchEmplacementSuggestionItemBinding
import com.alsavia.ui.utils.TextFormatterUtil

import java.util.regex.Pattern

class EmplacementSuggestionViewHolder(
    private val binding: SearchEmplacementSuggestionItemBinding,
    private val onItemClickListener: OnEmplacementSuggestionResultClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(emplacement: Emplacement, isSelected: Boolean) {
        bindSearchResultsInfo(emplacement)
        bindGroupIcon(emplacement.group)
        bindActionImageView(emplacement, isSelected)
        bindSearchResultClickListener(emplacement, isSelected)
    }

    private fun bindSearchResultsInfo(emplacement: Emplacement) {
        // Label (with <em> tags replaced by span)
        binding.labelTextView.setText(
            generateHighlightedText(emplacement.labelWithSearchTag),
            TextView.BufferType.SPANNABLE
        )
        // Details (simple text, ex.: "Saint-José, 1 MLS® numbers")
        binding.detailsTextView.text = generateDetails(
            context = binding.detailsTextView.context,
            groupLabel = emplacement.group.groupLabel,
            mlsNumberWithSearchTag = emplacement.mlsNumberWithSearchTag,
            postalCodeWithSearchTag = emplacement.postalCodeWithSearchTag,
            subEmplacements = emplacement.subEmplacements
        )
    }

    /**
     * A null input is treated as empty. The text, the em-tag pattern and the tag length are then
     * handed to TextFormatterUtil, and the pattern is compiled again on each call.
     */
    private fun generateHighlightedText(textWithSearchTag: String?): Spanned {
        return TextFormatterUtil().highlightSearchTagInLabel(
            textWithSearchTag.orEmpty(),
            Pattern.compile(SEARCH_RESULTS_TAG_REGEXP),
            SEARCH_RESULTS_TAG_CHARS_QTY
        )
    }

    private fun bindGroupIcon(group: EmplacementGroup?) {
        // A null group falls back to OTHER, which maps to the generic place icon.
        val iconResId = getGroupTypeIconResId(group?.groupType ?: EmplacementGroupType.OTHER)
        binding.iconImageView.setImageResource(iconResId)
    }

    private fun bindActionImageView(emplacement: Emplacement, isSelected: Boolean) {
        val actionIconResId = if (isSelected) R.drawable.ic_remove else R.drawable.ic_plus
        binding.actionImageView.setImageResource(actionIconResId)
        // The listener captures isSelected from this bind, so a change in selection only takes
        // effect once the row is rebound, for example after updateSelections in the adapter.
        binding.actionImageView.setOnClickListener {
            if (!isSelected) {
                onItemClickListener.onAddItem(emplacement)
            } else {
                onItemClickListener.onRemoveItem(emplacement)
            }
        }
    }

    private fun bindSearchResultClickListener(emplacement: Emplacement, isSelected: Boolean) {
        // Tapping an unselected row calls onAddItem and then onReturnSelection, in that order.
        // Tapping a selected row only shows a long toast and calls no listener.
        itemView.setOnClickListener {
            if (!isSelected) {
                onItemClickListener.onAddItem(emplacement)
                onItemClickListener.onReturnSelection(emplacement)
            } else {
                Toast.makeText(
                    itemView.context,
                    R.string.search_suggestion_results_item_already_selected,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @DrawableRes
    private fun getGroupTypeIconResId(pGroupType: EmplacementGroupType): Int {
        // Any group type not listed here, including OTHER, gets the generic place icon.
        return when (pGroupType) {
            EmplacementGroupType.AREA -> R.drawable.ic_municipality
            EmplacementGroupType.SUB_AREA -> R.drawable.ic_area
            EmplacementGroupType.ZIP_CODE -> R.drawable.ic_zip
            EmplacementGroupType.LISTING -> R.drawable.ic_listing
            else -> R.drawable.ic_place
        }
    }

    private fun generateDetails(
        context: Context,
        groupLabel: String,
        mlsNumberWithSearchTag: String,
        postalCodeWithSearchTag: String,
        subEmplacements: List<Emplacement>
    ): Spanned {
        val groupLabelSpannableString = SpannableString(groupLabel)
        // When sub-emplacements exist, the fixed multiple label is used and mlsNumberWithSearchTag
        // is ignored.
        val mlsNumbersLabel: Spanned = if (subEmplacements.isNotEmpty()) {
            getMultipleMlsNumberLabels(context)
        } else {
            getMlsNumberLabel(context, mlsNumberWithSearchTag)
        }
        val postalCodesLabel: Spanned = getPostalCodeLabel(context, postalCodeWithSearchTag)

        // TextUtils.concat keeps the spans of its parts. For example, a group label with a blank
        // MLS number and a highlighted postal code gives the label, one divider and the postal
        // code.
        return TextUtils.concat(
            groupLabelSpannableString,
            mlsNumbersLabel,
            postalCodesLabel
        ) as Spanned
    }

    private fun getMlsNumberLabel(context: Context, mlsNumberWithSearchTag: String): Spanned {
        // A blank number yields an empty string, which addDividerSpannableString turns into an
        // empty result with no divider. Otherwise the tagged number is inserted into the label
        // format, and the result is highlighted.
        val mlsNumberWithSearchTag: String = if (mlsNumberWithSearchTag.isNotBlank()) {
            context.getString(
                R.string.search_suggestion_results_item_details_mls_number_label,
                mlsNumberWithSearchTag
            )
        } else {
            ""
        }
        return addDividerSpannableString(context, generateHighlightedText(mlsNumberWithSearchTag))
    }

    private fun getMultipleMlsNumberLabels(context: Context): Spanned {
        return addDividerSpannableString(
            context,
            SpannableString(
                context.getString(
                    R.string.search_suggestion_results_item_details_mls_number_label,
                    context.getString(R.string.search_suggestion_results_item_details_mls_number_multiple_label)
                )
            )
        )
    }

    private fun getPostalCodeLabel(context: Context, postalCodeWithSearchTag: String): Spanned {
        return addDividerSpannableString(
            context,
            generateHighlightedText(postalCodeWithSearchTag.ifBlank { "" })
        )
    }

    private fun addDividerSpannableString(context: Context, spannedText: Spanned): Spanned {
        // Blankness is tested on the text as rendered. A blank segment collapses to an empty
        // SpannedString with no divider, and any other segment gets the divider string prefixed.
        return if (spannedText.toString().isNotBlank()) TextUtils.concat(
            SpannedString(context.getString(R.string.search_suggestion_results_item_details_divider_label)),
            spannedText
        ) as Spanned else SpannedString("")
    }

    companion object {
        /**
         * Matches an em element with optional attributes and captures its inner text non-greedily,
         * so each tag pair in a label is matched on its own.
         */
        const val SEARCH_RESULTS_TAG_REGEXP = "<em\\b[^>]*>(.*?)</em>"
        const val SEARCH_RESULTS_TAG_CHARS_QTY = 9 // Total char count of the "<em>" and "</em>" tags.
    }
}
