/*
 * Number picker that recolours text views with the branding accent colour as they are added to it.
 * Each of the three overridden addView overloads calls super first and then updateView on the same
 * child.
 */
package com.alsavia.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.CustomNumberPicker;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class LoginNumberPicker extends CustomNumberPicker {

    public LoginNumberPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * TextInputEditText is tested before TextView although it is a TextView too; both branches
     * apply the same accent colour. Any other kind of view is left as it is.
     */
    private void updateView(View view) {
        // The provider is looked up on every call, but the lazy is only resolved inside a branch,
        // so non-text children never touch it.
        Lazy<BrandingColorProvider> brandingColorProviderLazy = KoinJavaComponent.inject(BrandingColorProvider.class);
        if (view instanceof TextInputEditText) {
            ((TextInputEditText) view).setTextColor(brandingColorProviderLazy.getValue().getAccentColor());
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(brandingColorProviderLazy.getValue().getAccentColor());
        }
    }
}
