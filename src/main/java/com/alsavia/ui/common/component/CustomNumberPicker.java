/*
 * Exposes the TextPaint of the EditText that NumberPicker keeps among its children, for callers
 * that measure the text of values.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number picker that gives access to the paint of its text, to measure (and ellipsize) the values
 * it shows.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The paint of the picker's text field (a default paint when it has none). */
    public TextPaint getEditTextPaint() {
        // Scans only direct children and returns the first EditText's paint. The fallback paint
        // has default text settings, so widths measured with it may differ from the shown text.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return ((EditText) child).getPaint();
            }
        }
        return new TextPaint();
    }
}
