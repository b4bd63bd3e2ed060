/*
 * Turns on uniform automatic text sizing for an AppCompatTextView on every constructor path, so
 * the text is scaled to fit the view's bounds.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Base auto resized {@link AppCompatTextView}.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * These set the auto-size range: from 11 to 20 in steps of 1, read in the unit passed to the
     * call below, COMPLEX_UNIT_DIP.
     */
    private static final int AUTO_SIZE_MIN_TEXT_SIZE_SP = 11;
    private static final int AUTO_SIZE_MAX_TEXT_SIZE_SP = 20;
    private static final int AUTO_SIZE_STEP_GRANULARITY_SP = 1;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, AUTO_SIZE_MIN_TEXT_SIZE_SP,
                AUTO_SIZE_MAX_TEXT_SIZE_SP, AUTO_SIZE_STEP_GRANULARITY_SP, TypedValue.COMPLEX_UNIT_DIP);
    }

}
