/*
 * A TabLayout with a transparent background that widens its tabs when the attached pager has fewer
 * than three pages. Each constructor makes the background transparent; setupWithViewPager checks
 * the adapter's page count and, below three, writes a 100 dp minimum tab width into TabLayout's
 * private field through reflection before the normal setup runs.
 */
package com.alsavia.ui.search.results;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

import java.lang.reflect.Field;

/**
 * The tab layout in the search results screen
 */
public class SearchResultsTabLayout extends TabLayout {

    private static final String REQUESTED_TAB_MIN_WIDTH = "mRequestedTabMinWidth";
    private static final float TAB_MIN_WIDTH_DP = 100.0f;

    public SearchResultsTabLayout(Context context) {
        super(context);
        removeTabBackground();
    }

    public SearchResultsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeTabBackground();
    }

    public SearchResultsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeTabBackground();
    }

    private void removeTabBackground(){
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    // Sets the private minimum tab width of TabLayout through reflection
    private void initTabMinWidth() {
        // 100 dp converted to pixels for the current screen density.
        final int tabMinWidthPx = NumberExtensionFunctionsKt.getDpToPx(TAB_MIN_WIDTH_DP);
        try {
            Field field = TabLayout.class.getDeclaredField(REQUESTED_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, tabMinWidthPx);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        // With a null pager or adapter the width is left unchanged; two pages (map and list,
        // without stats) trigger the wider tabs.
        if (adapter != null && adapter.getCount() < 3) {
            initTabMinWidth();
        }

        // The width is set before the superclass builds the tabs.
        super.setupWithViewPager(viewPager);
    }
}
