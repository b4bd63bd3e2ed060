/*
 * Presents an inner PagerAdapter to a ViewPager as a much longer strip of pages. getCount
 * multiplies the inner count by LOOPS. Every call that carries a position first maps it back
 * through toRealPosition before forwarding, so page objects, titles and the primary item all come
 * from the inner adapter. Calls without a position (update brackets, saved state, view matching)
 * pass straight through. InfiniteViewPager reads getRealCount to place positions in the strip.
 */
package com.alsavia.ui.common.component.infiniteviewpager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a pager adapter so that its pages repeat: position p shows page p % realCount. With one
 * page or none nothing repeats.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /** How many times the pages are repeated. */
    static final int LOOPS = 1000;

    private final PagerAdapter mAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // With 3 real pages the pager sees 3 * 1000 = 3000 positions.
        return realCount > 1 ? realCount * LOOPS : realCount;
    }

    private int toRealPosition(int position) {
        int realCount = getRealCount();
        // Position 1504 with 3 real pages maps to 1504 % 3 = 1; the zero check keeps an empty
        // inner adapter from causing a division by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Several outer positions share one real page: with two real pages, positions 1000, 1001
        // and 1002 map to 0, 1 and 0, so the inner adapter can be asked for real page 0 twice
        // while both are live.
        return mAdapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        mAdapter.restoreState(state, loader);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(toRealPosition(position));
    }
}
