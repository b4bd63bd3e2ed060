/*
 * Tints the indeterminate spinner of a ProgressBar with the accent color from a
 * BrandingColorProvider, which Koin supplies lazily. Every constructor forwards to the platform
 * ProgressBar and then applies the tint, so the widget is colored whether it is created in code or
 * inflated from XML.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.alsavia.ui.common.color.BrandingColorProvider;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AppProgressBar extends ProgressBar {

    /**
     * Field initializers run right after the super constructor returns, so this Lazy already
     * exists when a constructor body calls setDefaultSettings.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.<BrandingColorProvider>inject(BrandingColorProvider.class);

    public AppProgressBar(Context context) {
        super(context);
        setDefaultSettings(context.getResources());
    }

    public AppProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultSettings(context.getResources());
    }

    public AppProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultSettings(context.getResources());
    }

    public void setDefaultSettings(Resources resources) {
        // Returns early while the layout editor renders the view, so the provider is never
        // resolved there.
        if (isInEditMode())
            return;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getIndeterminateDrawable().setColorFilter(colorProvider.getValue().getAccentColor(), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }
}
