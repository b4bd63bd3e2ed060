/*
 * Auto-complete text field set up so it takes no typed input and doesn't keep its own text in the
 * saved view state.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Read-only dropdown field of a TextInputLayout in the exposed dropdown menu style: the user
 * picks one of the adapter's items and can't type.
 */
public class ExposedDropdownMenu extends MaterialAutoCompleteTextView {

    public ExposedDropdownMenu(Context context) {
        super(context);
        init();
    }

    public ExposedDropdownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExposedDropdownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // TYPE_NULL keeps the soft keyboard away and the null key listener drops hardware key
        // input.
        setInputType(InputType.TYPE_NULL);
        setKeyListener(null);
    }

    @Override
    public boolean getFreezesText() {
        // With text not frozen, the text isn't saved with the view state, so after recreation the
        // field shows only what code sets.
        return false;
    }
}
