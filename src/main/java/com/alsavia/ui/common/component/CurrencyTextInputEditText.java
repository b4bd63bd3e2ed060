/*
 * Shows a right-aligned, single-line numeric field whose text an attached CurrencyTextWatcher
 * keeps formatted as currency. setValue writes a BigDecimal into the field, and getValue parses
 * the text back through the same watcher. clearValue and initTextInputEditText each install a new
 * watcher, so its per-edit state starts fresh.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A {@link TextInputEditText} that can be used for formatting the currency value
 */
public class CurrencyTextInputEditText extends TextInputEditText {

    private CurrencyTextWatcher mCurrencyTextWatcher;

    public CurrencyTextInputEditText(Context context) {
        super(context);
        initTextInputEditText();
    }

    public CurrencyTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextInputEditText();
    }

    public CurrencyTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextInputEditText();
    }

    public BigDecimal getValue() {
        // Empty or unparsable text yields 0, returned as 0.00; any other value is floored to 2
        // decimals.
        return mCurrencyTextWatcher.getStringValueAsBigDecimal(getText().toString()).setScale(2, BigDecimal.ROUND_FLOOR);
    }

    public void setValue(BigDecimal value) {
        setValue(value, false);
    }

    public void setValue(BigDecimal value, boolean removeDecimalFromValue) {
        clearValue();
        BigDecimal newValue;
        // Only the magnitude is kept, so -3.5 becomes 3.5.
        if (value.doubleValue() < 0.0) {
            value = value.negate();
        }
        String[] valueParts = value.toString().split("\\.");
        // An integer part longer than 10 characters is replaced by 0; otherwise the value is
        // rounded half-up to 2 decimals, so 12.345 becomes 12.35.
        if (valueParts[0].length() > 10) {
            newValue = new BigDecimal(0);
        } else {
            newValue = value.setScale(2, RoundingMode.HALF_UP);
        }
        char localeDecimalSeparator = mCurrencyTextWatcher.getLocalDecimalSeparator();
        if (removeDecimalFromValue) {
            // The watcher is detached while this text is set, so it neither reformats the text nor
            // updates its state.
            removeTextChangedListener(mCurrencyTextWatcher);
            setText(UIUtil.formatCurrency(newValue));
            addTextChangedListener(mCurrencyTextWatcher);
        } else {
            // This text passes through the watcher, which formats it; 5.00 is written as 5, and
            // 5.50 as 5.50 with the locale's separator.
            setText(newValue.setScale(mCurrencyTextWatcher.isIntegerValue(newValue) ? 0 : 2,
                    BigDecimal.ROUND_FLOOR).toString().replace(".", String.valueOf(localeDecimalSeparator)));
        }
    }

    protected void initTextInputEditText() {
        setGravity(Gravity.END);
        // Typed characters are limited to digits, dots and commas; setRawInputType only chooses
        // the keyboard and keeps this key listener.
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setSelectAllOnFocus(true);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setSingleLine(true);

        if (mCurrencyTextWatcher != null) {
            removeTextChangedListener(mCurrencyTextWatcher);
        }
        mCurrencyTextWatcher = new CurrencyTextWatcher(this, getResources().getConfiguration().locale);
        addTextChangedListener(mCurrencyTextWatcher);
    }

    public void clearValue() {
        // Detaching first keeps the empty text from being formatted, and the new watcher starts
        // with empty state.
        removeTextChangedListener(mCurrencyTextWatcher);
        setText("");
        mCurrencyTextWatcher = new CurrencyTextWatcher(this, getResources().getConfiguration().locale);
        addTextChangedListener(mCurrencyTextWatcher);
    }

}
