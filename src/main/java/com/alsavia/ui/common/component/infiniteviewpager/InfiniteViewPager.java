/*
 * A ViewPager that treats every setCurrentItem argument as a real page index when its adapter is
 * an InfinitePagerAdapter with more than one real page. It turns that index into a position inside
 * the repeated strip. setAdapter jumps to real page 0 at once, which lands in the middle run
 * whenever the pager starts below realCount.
 */
package com.alsavia.ui.common.component.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager of an InfinitePagerAdapter: it starts in the middle of the repeated pages, so the
 * user can swipe either way, and setCurrentItem(page) goes to that real page in the current run.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InfinitePagerAdapter) {
            int realCount = ((InfinitePagerAdapter) adapter).getRealCount();
            if (realCount > 1) {
                int current = super.getCurrentItem();
                // The first page of the current run of pages, or of the middle run at the start
                int base = current >= realCount ? current - current % realCount
                        : realCount * (InfinitePagerAdapter.LOOPS / 2);
                // With 3 real pages and current position 1504, base is 1503, so setCurrentItem(2)
                // goes to 1505; from position 0, base is 3 * 500 = 1500.
                item = base + item % realCount;
            }
        }
        super.setCurrentItem(item, smoothScroll);
    }
}
