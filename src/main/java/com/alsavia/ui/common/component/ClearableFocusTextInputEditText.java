/*
 * Makes a Material text field drop its focus when Back is pressed, before the input method handles
 * the key.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

public class ClearableFocusTextInputEditText extends TextInputEditText {
    public ClearableFocusTextInputEditText(Context context) {
        super(context);
    }

    public ClearableFocusTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableFocusTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Clear the focus when the 'Back' button is pressed (remove the cursor and border)
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The key action is not checked, so clearFocus runs for both the down and the up event;
        // the event is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
