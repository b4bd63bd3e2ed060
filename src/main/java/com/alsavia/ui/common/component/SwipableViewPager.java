/*
 * Puts both ViewPager touch hooks behind one flag: while it is off, neither hook reaches
 * ViewPager's own handling, so drags go to the page's views; while it is on, the pager behaves as
 * usual.
 */
package com.alsavia.ui.common.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the search results tabs: swiping between pages can be turned off while a page
 * needs the gestures for itself (the map while drawing), and on again.
 */
public class SwipableViewPager extends ViewPager {

    private boolean mIsSwipable = true;

    public SwipableViewPager(Context context) {
        super(context);
    }

    public SwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsSwipable(boolean isSwipable) {
        mIsSwipable = isSwipable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The flag is tested first, so ViewPager's handler doesn't even see the events while
        // swiping is off.
        return mIsSwipable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mIsSwipable && super.onTouchEvent(event);
    }
}
