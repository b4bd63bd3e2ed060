/*
 * Binds a boolean to a LabelBadgeInfoLayout's progress bar: true shows it, false hides it.
 */
package com.alsavia.ui.common.bindingadapter

import androidx.databinding.BindingAdapter

import com.alsavia.ui.profile.LabelBadgeInfoLayout

@BindingAdapter("progressBarVisibility", requireAll = false)
fun progressBarVisibility(labelBadgeInfoLayout: LabelBadgeInfoLayout, isVisible: Boolean){
    if (isVisible) labelBadgeInfoLayout.showProgressBar() else labelBadgeInfoLayout.hideProgressBar()
}
