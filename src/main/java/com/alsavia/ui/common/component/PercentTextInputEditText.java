/*
 * EditText for percentages: the user types a percent figure such as 2.43, while getValue and
 * setValue exchange the fraction 0.0243 as a BigDecimal. Parsing and formatting are delegated to a
 * locale-aware PercentTextWatcher. Both initEditText and clearValue replace that watcher with a
 * new instance, removing the old one first so only one stays attached.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;

public class PercentTextInputEditText extends TextInputEditText {

    private PercentTextWatcher mPercentTextWatcher;

    public PercentTextInputEditText(Context context) {
        super(context);
        initEditText();
    }

    public PercentTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public PercentTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    /**
     * Returns the value verified and parsed to a BigDecimal
     *
     * @return the big decimal
     */
    public BigDecimal getValue() {
        // The parsed text is divided by 100, keeping 4 decimals and rounding toward negative
        // infinity. For example, a parsed 2.435 gives 0.02435, which becomes 0.0243.
        return mPercentTextWatcher.getStringValueAsBigDecimal(getText().toString()).divide(new BigDecimal(100), 4, BigDecimal.ROUND_FLOOR);
    }

    /**
     * Sets the value as a percentage
     *
     * @param value the value ( ex: 0.0243 )
     */
    public void setValue(BigDecimal value) {
        // A negative value is shown as its absolute value.
        clearValue();
        if (value.doubleValue() < 0)
            value = value.negate();
        BigDecimal percentVal = value.multiply(new BigDecimal(100));
        // The value is multiplied by 100, and 0 is shown instead when the integer part has more
        // than 10 digits. For example, 0.0243 becomes 2.4300, whose integer part "2" has one
        // digit, so it is formatted.
        setText(UIUtil.formatDecimal(percentVal.toString().split("\\.")[0].length() > 10 ? new BigDecimal(0) : percentVal, false));
    }

    /**
     * Initialize the EditText
     */
    protected void initEditText() {
        setGravity(Gravity.END);
        setKeyListener(DigitsKeyListener
                .getInstance("0123456789.,"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        setSelectAllOnFocus(true);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setSingleLine(true);

        if (mPercentTextWatcher != null) {
            removeTextChangedListener(mPercentTextWatcher);
        }
        mPercentTextWatcher = new PercentTextWatcher(this, getResources().getConfiguration().locale);
        addTextChangedListener(mPercentTextWatcher);
    }

    /**
     * Reformat the input string
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && mPercentTextWatcher != null) {
            mPercentTextWatcher.reformatInputString();
        }
    }

    /**
     * Refreshes the value on the watcher use the value of getValue method in setValue method
     */
    public void refreshValue() {
        // The value is read through the old watcher before initEditText replaces it, then written
        // back so the new watcher formats the text.
        BigDecimal val = getValue();
        initEditText();
        setValue(val);
    }

    /**
     * Clears the edit text and the inner percentTextWatcher
     */
    public void clearValue() {
        // The watcher is detached before clearing, so setText("") is not seen by it, and the new
        // watcher starts from empty text.
        removeTextChangedListener(mPercentTextWatcher);
        setText("");
        mPercentTextWatcher = new PercentTextWatcher(this, getResources().getConfiguration().locale);
        addTextChangedListener(mPercentTextWatcher);
    }
}
