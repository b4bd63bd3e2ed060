/*
 * Colors the SwipeRefreshLayout spinner with three branding colors, primary, accent and variant,
 * which it cycles through while refreshing.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.ui.common.color.BrandingColorProvider;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AppSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Koin resolves the provider on the first getValue call in initGenericValues, and the later
     * calls reuse that same instance.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.<BrandingColorProvider>inject(BrandingColorProvider.class);
    public AppSwipeRefreshLayout(Context context) {
        super(context);
        initGenericValues();
    }

    public AppSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGenericValues();
    }

    private void initGenericValues() {
        this.setColorSchemeColors(
                colorProvider.getValue().getPrimaryColor(),
                colorProvider.getValue().getAccentColor(),
                colorProvider.getValue().getVariantColor());
    }

}
