/*
 * Builds bold-highlighted text from labels that may contain HTML. A caller-supplied pattern finds
 * search tags in the raw label, and each match is bolded at the matching offsets of the
 * HTML-stripped text. removeHtmlTagsFromText serves both to produce the displayed text and to
 * convert raw positions into stripped ones.
 */
package com.alsavia.ui.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import com.google.common.base.Strings
import java.util.regex.Pattern

class TextFormatterUtil {
    fun highlightSearchTagInLabel(pLabelWithSearchTag: String, tagPattern: Pattern, tagCharsQty: Int): Spanned {
        val labelWithSearchTag = removeMultipleSpaceChar(pLabelWithSearchTag)

        if (!Strings.isNullOrEmpty(labelWithSearchTag)) {
            val matcher = tagPattern.matcher(labelWithSearchTag)
            var tagCount = 0
            // Spans apply to the text with HTML stripped; match positions from the unstripped
            // label are mapped onto it.
            val spannedLabel: Spannable = SpannableString(
                    removeHtmlTagsFromText(labelWithSearchTag)
            )
            while (matcher.find()) {
                // Position is the length of the stripped text before this match
                val tagStart = removeHtmlTagsFromText(labelWithSearchTag.substring(0, matcher.start())).length
                // The end is the start plus the stripped match length, so a match "<i>ab</i>"
                // spans 2 characters.
                val tagEnd = tagStart + removeHtmlTagsFromText(matcher.group()).length
                spannedLabel.setSpan(StyleSpan(Typeface.BOLD), tagStart, tagEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tagCount++
            }
            return spannedLabel
        }
        // A label that is empty after trimming yields an empty Spanned rather than null.
        return SpannedString("")
    }

    private fun removeMultipleSpaceChar(textWithSearchTag: String): String {
        // A single non-repeating pass: "a   b" with three spaces becomes "a  b", not "a b".
        return textWithSearchTag.trim().replace("  ", " ")
    }

    fun removeHtmlTagsFromText(textWithSearchTag: String): String {
        if (Strings.isNullOrEmpty(textWithSearchTag)) {
            return ""
        }
        // Legacy mode parses tags and entities, and toString keeps only the plain text, so
        // "<b>ab</b>" becomes "ab".
        return HtmlCompat.fromHtml(textWithSearchTag, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
