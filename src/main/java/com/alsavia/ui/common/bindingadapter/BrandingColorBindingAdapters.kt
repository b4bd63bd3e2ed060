/*
 * Data-binding adapters that color Material buttons, text fields, text views, image backgrounds
 * and plain views from the app's branding palette. Colors come from a BrandingColorProvider
 * fetched from Koin on each call. A theme value picks the color through getColor, where only
 * ACCENT yields the accent color. Several adapters take an ignored dummy value, so the XML
 * attribute only serves to trigger them. The hotsheet adapter also reads its theme from the
 * current application config. The toggle-group adapter uses fixed gray, black and white instead of
 * branding colors.
 */
package com.alsavia.ui.common.bindingadapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.quanelor.data.AppColorTheme
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.R
import com.alsavia.ui.common.color.BrandingColorProvider

import org.koin.java.KoinJavaComponent

@BindingAdapter(value = ["buttonColor"])
fun setButtonColor(button: MaterialButton, appColorTheme: AppColorTheme) {
    button.backgroundTintList = ColorStateList.valueOf(getColor(appColorTheme))
}

// The bound attribute value is ignored; the color comes from the current application config.
@BindingAdapter(value = ["hotsheetButtonColor"])
fun setHotsheetButtonColor(view: MaterialButton, dummy: Any?) {
    // Resolved lazily from Koin on first access in the next line, so each binding run looks up the
    // interactor and reads the config afresh.
    val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by KoinJavaComponent.inject(
        GetCurrentApplicationConfigInteractor::class.java
    )
    val appColorTheme: AppColorTheme = getCurrentApplicationConfigInteractor.execute().hotSheetButtonColorTheme
    // A NEUTRAL theme leaves whatever tint the button already has from its style.
    if (appColorTheme != AppColorTheme.NEUTRAL) {
        view.backgroundTintList = ColorStateList.valueOf(getColor(appColorTheme))
    }
}

@BindingAdapter(value = ["viewTourTitleTextColor"])
fun setViewTourTitleColor(view: TextView, dummy: Any?) {
    view.setTextColor(getBrandingColorProvider().getAccentColor())
}

@BindingAdapter(value = ["outlinedTextFieldColor"])
fun setOutlinedTextFieldColor(textInputLayout: TextInputLayout, dummy: Any?) {
    val enabledColor = getBrandingColorProvider().getPrimaryColor()
    val disabledColor =
        ContextCompat.getColor(textInputLayout.context, R.color.common_icon_deactivated_lighter_color)
    // The stroke color is chosen once from isEnabled at bind time, while hint and helper text get
    // a state list that follows later enable changes.
    val strokeColor = if (textInputLayout.isEnabled) enabledColor else disabledColor
    val colorStateList = getOutlinedTextFieldColors(enabledColor, disabledColor)

    textInputLayout.setBoxStrokeColor(strokeColor)
    textInputLayout.setHintTextColor(colorStateList)
    textInputLayout.setHelperTextColor(colorStateList)
}

private fun getOutlinedTextFieldColors(
    enabledColor: Int,
    disabledColor: Int
): ColorStateList {
    // The minus sign matches the not-enabled state; with the rows in this order, a disabled field
    // gets disabledColor and an enabled one gets enabledColor.
    val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
    val colors = intArrayOf(disabledColor, enabledColor)
    return ColorStateList(states, colors)
}

@BindingAdapter(value = ["buttonTextColor"])
fun setButtonTextColor(button: MaterialButton, appColorTheme: AppColorTheme) {
    button.setTextColor(getColor(appColorTheme))
}

@BindingAdapter(value = ["buttonRippleColor"])
fun setButtonRippleColor(button: MaterialButton, appColorTheme: AppColorTheme) {
    button.rippleColor = ColorStateList.valueOf(getColor(appColorTheme))
}

@BindingAdapter(value = ["outlinedToggleGroupButtonColor"])
fun setOutlinedToggleGroupButtonColor(button: MaterialButton, dummy: Any?) {
    // Row 0 is unchecked and row 1 is checked: unchecked buttons show a white fill, black text and
    // a light gray outline, and checked buttons invert to a black fill, white text and a black
    // outline.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
    )
    val outlineAllStates = Color.LTGRAY
    val outlineEnabledState = Color.BLACK
    val outline = ColorStateList(states, intArrayOf(outlineAllStates, outlineEnabledState))
    val backgroundEnabledState = Color.WHITE
    val background = ColorStateList(states, intArrayOf(backgroundEnabledState, outlineEnabledState))
    val foreground = ColorStateList(states, intArrayOf(outlineEnabledState, backgroundEnabledState))
    button.setTextColor(foreground)
    button.strokeColor = outline
    button.rippleColor = ColorStateList.valueOf(outlineEnabledState)
    button.iconTint = foreground
    button.backgroundTintList = background
}

@BindingAdapter(value = ["backgroundColor"])
fun setBackgroundColor(view: View, appColorTheme: AppColorTheme) {
    view.setBackgroundColor(getColor(appColorTheme))
}

/**
 * Every theme other than ACCENT, including NEUTRAL, falls through to the variant color.
 */
private fun getColor(appColorTheme: AppColorTheme): Int {
    val brandingColorProvider = getBrandingColorProvider()
    return if (appColorTheme == AppColorTheme.ACCENT) {
        brandingColorProvider.getAccentColor()
    } else {
        brandingColorProvider.getVariantColor()
    }
}

private fun getBrandingColorProvider(): BrandingColorProvider {
    val brandingColorProvider: BrandingColorProvider by KoinJavaComponent.inject(BrandingColorProvider::class.java)
    return brandingColorProvider
}

@BindingAdapter(value = ["tintAccentColor"])
fun tintAccentColorAdapter(imageView: ImageView, dummy: Any?) {
    val accentColor = getBrandingColorProvider().getAccentColor()
    // Only a GradientDrawable background is recolored; any other background is left untouched.
    imageView.background.takeIf { it is GradientDrawable }?.run {
         (this as GradientDrawable).setColor(ColorStateList.valueOf(accentColor))
    }
}
