/*
 * Plain AppCompatImageView with the three standard view constructors and a two-value CircleState
 * enum for callers; it adds no drawing or state of its own.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Status image of a Facebook page row (connected or not).
 */
public class HalfCircleImageView extends AppCompatImageView {

    /** Whether the status circle is filled (connected) or empty. */
    public enum CircleState {
        FULL,
        EMPTY
    }

    public HalfCircleImageView(Context context) {
        super(context);
    }

    public HalfCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
