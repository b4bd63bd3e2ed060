/*
 * A SearchView shown expanded by default with its search icon hidden; the two-argument constructor
 * also paints the background with the branding primary color, taken lazily from Koin.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchViewProspects extends SearchView {
    /**
     * Resolved on first getValue, which happens in the two-argument constructor.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    public SearchViewProspects(Context context) {
        super(context);
        removeSearchIconWhenOpened();
        setIconifiedByDefault(false);
    }

    public SearchViewProspects(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any exception in these steps is swallowed, so the steps after it do not run and the view
        // keeps its default look.
        try {
            setBackgroundColor(colorProvider.getValue().getPrimaryColor());
            removeSearchIconWhenOpened();
            setIconifiedByDefault(false);
        } catch (Exception e) {

        }

    }

    private void removeSearchIconWhenOpened() {
        ImageView icon = (ImageView) this.findViewById(R.id.search_mag_icon);
        icon.setAdjustViewBounds(true);
        // Zero max width with bounds adjustment and no drawable makes the icon take no space.
        icon.setMaxWidth(0);
        icon.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        icon.setImageDrawable(null);
    }
}
