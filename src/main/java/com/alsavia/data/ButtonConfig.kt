/*
 * Bundles a button's icon, colours, label, enabled state and click listener; every field is
 * nullable and has a default.
 */
package com.alsavia.data

import android.view.View

data class ButtonConfig(
    val iconResId: Int? = 0,
    val iconColor: Int? = 0,
    val disabledIconColor: Int? = 0,
    val label: String? = "",
    val textColor: Int? = 0,
    val isEnabled: Boolean? = true,
    val onClickListener: View.OnClickListener? = null
){
    /**
     * Builds an enabled button with disabledIconColor set to 0.
     */
    constructor(
        iconResId: Int?,
        iconColor: Int?,
        label: String?,
        textColor: Int?,
        onClickListener: View.OnClickListener?
    ) : this(iconResId, iconColor, 0, label, textColor, true, onClickListener)
}
