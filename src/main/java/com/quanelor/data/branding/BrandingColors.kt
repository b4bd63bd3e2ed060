package com.quanelor.data.branding

import com.quanelor.data.Color

/**
 * Holds information about specific color scheme, which should be displayed on certain branding config.
 *
 * @property primary primary color
 * @property accent accent color
 * @property variant variant color
 */
data class BrandingColors(
    val primary: Color = Color(),
    val accent: Color = Color(),
    val variant: Color = Color(),
) {

    /**
     * Function for checking if colors aren't really specified.
     *
     * @return true if all of the colors are empty
     */
    fun isEmpty(): Boolean {
        // Colors count as unspecified only when all three are empty; a single non-empty color,
        // even just the variant, makes the scheme count as specified.
        return primary.isEmpty() && accent.isEmpty() && variant.isEmpty()
    }

}
