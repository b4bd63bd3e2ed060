/*
 * Normalizes any colour string to six characters without a hash, checking only the length and
 * never whether the characters are hex digits. The normalized value is computed once at
 * construction; equality, hashing and both output forms use it, while isEmpty still reads the raw
 * input.
 */
package com.quanelor.data

import java.io.Serializable

data class Color(val hexColorString: String = "") : Serializable {
    private val hexColor: String = validateHexColorString()

    private fun validateHexColorString(): String {
        val hexWithHashTag = removeHashTag(hexColorString)
        if (isValidHexColor(hexWithHashTag)) return hexWithHashTag
        // Eight characters are read as AARRGGBB, so "#80FF0000" becomes "FF0000".
        if (containTransparency(hexWithHashTag)) return removeTransparency(hexWithHashTag)
        return handleInvalidHexColorCharCount(hexWithHashTag)
    }

    private fun removeHashTag(hexColor: String): String {
        return hexColor.replace("#", "")
    }

    // RRGGBB
    private fun isValidHexColor(color: String): Boolean {
        return color.length == 6
    }

    // AARRGGBB
    private fun containTransparency(color: String): Boolean {
        return color.length == 8
    }

    private fun removeTransparency(color: String): String {
        return color.removeRange(0, 2).toString()
    }

    private fun handleInvalidHexColorCharCount(color: String): String {
        return when {
            // Short input is padded with zeros, so "abc" becomes "abc000"; seven characters, or
            // nine and more, are cut to the first six.
            color.length < 6 -> fillMissingChars(color)
            else -> removeOversizeChars(color)
        }
    }

    private fun fillMissingChars(color: String): String {
        var result = color
        val missingCount = 6 - result.length
        // The guard keeps the do-while, which always runs once, from padding input that is already
        // long enough.
        if (missingCount > 0) {
            var i = 0
            do {
                i++
                result += "0"
            } while (i < missingCount)
        }
        return result
    }

    private fun removeOversizeChars(color: String): String {
        return color.substring(0, 6)
    }

    fun toHexWithHashTag(): String {
        return "#$hexColor"
    }

    fun toHexWithoutHashTag(): String {
        return hexColor
    }

    /**
     * Compares normalized values, so "#80AABBCC" equals "AABBCC", but the case of the letters
     * still matters.
     */
    override fun equals(other: Any?) = (other is Color) && (toHexWithoutHashTag() == other.toHexWithoutHashTag())


    override fun hashCode(): Int {
        return hexColor.hashCode()
    }


    fun isEmpty(): Boolean {
        // An empty input normalizes to "000000" yet still reports empty.
        return hexColorString.isEmpty()
    }
}
