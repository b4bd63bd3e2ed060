/*
 * Keeps a Material text field holding a short percentage value, rewriting the text after every
 * edit. beforeTextChanged and onTextChanged record what the edit removed or added and where the
 * cursor should go. afterTextChanged then checks the added characters, normalizes the decimal
 * separator, strips leading zeros, appends a percent sign and restores the cursor. The watcher
 * detaches itself while writing text, and mCurrent holds the last text it wrote;
 * reformatInputString can be called on its own to trim trailing fractional zeros.
 */
package com.alsavia.ui.common.component;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class PercentTextWatcher implements TextWatcher {
    /**
     * Cursor index to restore once the text is rewritten; seeded in beforeTextChanged and shifted
     * by one for each character the reformatting drops or inserts.
     */
    private int mNextCursorPosition = 0;
    private char mLocaleDecimalSeparator;
    /**
     * Last text this watcher wrote into the field; afterTextChanged does nothing when the field
     * already equals it, so its own setText is not processed again.
     */
    private String mCurrent = "";
    private int mCurrentStartPosition = 0;
    /**
     * Characters inserted by the latest edit, captured in onTextChanged at mCurrentStartPosition.
     */
    private String mCurrentAddedSubString = "";
    /**
     * Characters removed by the latest pure deletion, checked for a decimal separator.
     */
    private String mCurrentRemovedSubString = "";
    private boolean mIsDeleting;
    /**
     * Set when a separator is typed or the parsed value has a fraction; cleared when no separator
     * remains or the separator is deleted.
     */
    private boolean mIncludeDecimal = false;
    private final TextInputEditText mEditText;
    private final java.util.Locale mCurrentLocale;

    public PercentTextWatcher(TextInputEditText editText, Locale locale) {
        this.mEditText = editText;
        this.mCurrentLocale = locale;


        // Resolved once here, so a later change to the locale object's settings is not picked up.
        mLocaleDecimalSeparator = getLocalDecimalSeparator();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a pure deletion (characters removed, none added) counts as deleting; a replacement
        // takes the insertion path with the cursor after the new text.
        if (after <= 0 && count > 0) {
            mIsDeleting = true;
            mNextCursorPosition = start;
            mCurrentRemovedSubString = s.toString().substring(start, start + count);
        } else {
            mIsDeleting = false;
            mNextCursorPosition = start + after;
            mCurrentRemovedSubString = "";
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCurrentStartPosition = start;
        // Read from the new text, where the inserted characters occupy start to start + count.
        mCurrentAddedSubString = s.toString().substring(start, start + count);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Make sure we don't get into an infinite loop when we are setting the text
        if (!editable.toString().equals(mCurrent)) {

            // Detached before any rewrite and reattached after setText, so setText does not fire
            // this watcher.
            mEditText.removeTextChangedListener(this);

            // If no decimal separator is present, clear flag
            if (!editable.toString().contains(String.valueOf(mLocaleDecimalSeparator))) {
                mIncludeDecimal = false;
            }

            try {
                String formattedInput = editable.toString();
                if (!mIsDeleting) {
                    // Each added character is checked in place in the builder; a deletion shifts
                    // later characters left, which is why the loop length and index are adjusted.
                    StringBuilder formattedInputBuilder = new StringBuilder(formattedInput);
                    int addedSubStringLength = mCurrentAddedSubString.length();
                    for (int i = 0; i < addedSubStringLength; i++) {
                        int adjustedIndexOfNewChar = mCurrentStartPosition + i;
                        char charAt = formattedInputBuilder.charAt(adjustedIndexOfNewChar);
                        // Both '.' and ',' are accepted as a typed separator whatever the locale.
                        if (charAt == '.' || charAt == ',') {
                            // Keep a single decimal separator, normalized to the locale's one
                            formattedInputBuilder.setCharAt(adjustedIndexOfNewChar, mLocaleDecimalSeparator);

                            // A leading separator gets a zero: typing '.' into an empty field
                            // yields "0." before the percent sign, and the cursor moves one right.
                            if (adjustedIndexOfNewChar == 0) {
                                formattedInputBuilder.insert(0, "0");
                                adjustedIndexOfNewChar++;
                                mNextCursorPosition++;
                            }

                            // The newest separator wins: in "1.2" typing '.' at the end gives
                            // "1.2.", the first separator at index 1 lies before the new one at 3,
                            // so it is deleted, giving "12." with the cursor moved back one.
                            // Otherwise a separator after the new one is removed.
                            if (formattedInputBuilder.indexOf(String.valueOf(mLocaleDecimalSeparator)) < adjustedIndexOfNewChar) {
                                formattedInputBuilder.deleteCharAt(formattedInputBuilder.indexOf(String.valueOf(mLocaleDecimalSeparator)));
                                --mNextCursorPosition;
                            } else if (formattedInputBuilder.indexOf(String.valueOf(mLocaleDecimalSeparator), adjustedIndexOfNewChar + 1) > 0) {
                                formattedInputBuilder.deleteCharAt(formattedInputBuilder.indexOf(String.valueOf(mLocaleDecimalSeparator), adjustedIndexOfNewChar + 1));
                            }
                            mIncludeDecimal = true;
                        } else if (!Character.isDigit(charAt)) {
                            formattedInputBuilder.deleteCharAt(adjustedIndexOfNewChar);
                            --addedSubStringLength;
                            --mNextCursorPosition;
                            // Re-examine the same index, now holding the next character
                            --i;
                        } else {
                            // Reject the digit when the value exceeds the allowed digit count
                            String textInputString = cleanTextAsString(formattedInput);
                            // The limit is measured on the edited text as it stood before this
                            // loop's changes, with symbols and spaces stripped.
                            String[] numericSubstringArray = getDecimalValueAsStringArray(textInputString);
                            int maxDigits = adjustMaxDigits(numericSubstringArray);
                            if (textInputString.length() > maxDigits) {
                                formattedInputBuilder.deleteCharAt(adjustedIndexOfNewChar);
                                --addedSubStringLength;
                                --mNextCursorPosition;
                            }

                            // Drops a leading zero once another digit joins it: "0" plus "5" gives
                            // "5", and typing 0 in front of "5" gives "05" then "5"; "0.5" keeps
                            // its zero because a separator follows.
                            if ((adjustedIndexOfNewChar == 1 && formattedInputBuilder.charAt(0) == '0')
                                    || (adjustedIndexOfNewChar == 0 && formattedInputBuilder.length() > 1 && formattedInputBuilder.charAt(0) == '0' && formattedInputBuilder.charAt(1) != mLocaleDecimalSeparator)) {
                                formattedInputBuilder.deleteCharAt(0);
                                --addedSubStringLength;
                                --mNextCursorPosition;
                            }
                        }
                    }
                    formattedInput = formattedInputBuilder.toString();
                } else {
                    // Deleting a separator also drops everything after it: removing '.' from
                    // "12.5%" leaves "125%", which is cut at index 2 to "12".
                    if (mCurrentRemovedSubString.contains(String.valueOf(mLocaleDecimalSeparator))
                            && mCurrentStartPosition > -1) {
                        // If decimal is removed, then clear flag.
                        formattedInput = formattedInput.substring(0, mCurrentStartPosition);
                        mIncludeDecimal = false;
                    } else {
                        // Keep the cursor in place when the remaining value is empty or starts with the separator
                        String textInputString = cleanTextAsString(formattedInput);
                        if (textInputString.length() == 0) {
                            ++mNextCursorPosition;
                        } else if (textInputString.indexOf(mLocaleDecimalSeparator) == 0) {
                            ++mNextCursorPosition;
                        }
                    }
                }

                // Parsed to at most two decimals; "12.50" gives 12.50, which is not an integer, so
                // the flag is set.
                BigDecimal bdValue = getStringValueAsBigDecimal(formattedInput);
                if (!mIncludeDecimal && !isIntegerValue(bdValue)) {
                    // Flag values that carry a fractional part
                    mIncludeDecimal = true;
                }

                String finalValue = cleanTextAsString(formattedInput);
                if (!TextUtils.isEmpty(finalValue)) {
                    finalValue = finalValue + "%";
                    // Counts commas and whitespace before the separator in the text before and
                    // after cleaning; the difference shifts the cursor left for each one removed,
                    // e.g. "1,2" in a non-French locale gives 1 and 0, offset -1.
                    int preFormattedValueLength = getFormattingNonDigitPrefixCharQty(formattedInput);
                    int formattedValueLength = getFormattingNonDigitPrefixCharQty(finalValue);
                    int offset = formattedValueLength - preFormattedValueLength;

                    // Adjust cursor position by the offset amount.
                    mNextCursorPosition = mNextCursorPosition + offset;
                    mCurrent = finalValue;

                    // Capped at length - 1 so the cursor stays before the percent sign: for "12%"
                    // at most 2.
                    if (mNextCursorPosition > mCurrent.length() - 1) {
                        mNextCursorPosition = mCurrent.length() - 1;
                    } else if (mNextCursorPosition < 0) {
                        mNextCursorPosition = 0;
                    }
                } else {
                    mNextCursorPosition = 0;
                    mCurrent = "";
                }
            } catch (Exception e) {
                // Any failure empties the field and resets the cursor.
                mCurrent = "";
                mNextCursorPosition = 0;
            }

            mEditText.setText(mCurrent);
            // With an empty field or a cursor of 0 the selection is left where setText places it.
            if (mEditText.getText().toString().length() > 0 && mNextCursorPosition > 0) {
                mEditText.setSelection(mNextCursorPosition);
            }
            mEditText.addTextChangedListener(this);
        }
    }

    // Determine the max digits depending on whether a decimal part is present
    private int adjustMaxDigits(String[] numericSubstringArray) {
        int maxDigits;
        // The cap counts the separator: with a fraction, "12.34" (5 chars, two integer digits) and
        // "1.23" (4 chars, one) are the longest accepted; without one the cap is two, so typing 3
        // after "12" is rejected.
        if (numericSubstringArray.length > 1) {
            maxDigits = numericSubstringArray[0].length() > 1 ? 5 : 4;
        } else {
            maxDigits = 2;
        }
        return maxDigits;
    }

    /*
        Update the EditText with the reformatted input string.
     */
    public void reformatInputString() {
        // Detached so the setText below is not reformatted by afterTextChanged; mCurrent is left
        // unchanged.
        mEditText.removeTextChangedListener(this);

        String inputString = cleanTextAsString(mEditText.getText().toString());
        int index = inputString.indexOf(mLocaleDecimalSeparator);
        if (index > -1) {
            if (index < inputString.length()) {

                int charRemovalQty = 0;
                // Counts trailing zeros, then the separator if it is left last: "12.50" loses one
                // character to "12.5", "12.00" loses three to "12".
                for (int x = (inputString.length() - 1); x >= 0 && (inputString.charAt(x) == '0'); x--) {
                    ++charRemovalQty;
                }

                if (inputString.charAt(inputString.length() - charRemovalQty - 1) == mLocaleDecimalSeparator) {
                    ++charRemovalQty;
                }
                inputString = inputString.substring(0, inputString.length() - charRemovalQty);
            } else {
                inputString = inputString.substring(0, index);
            }
        }

        if (!TextUtils.isEmpty(inputString)) {
            // The percent sign is added only to non-empty text.
            inputString = inputString + "%";
        }

        mEditText.setText(inputString);
        mEditText.addTextChangedListener(this);
    }

    public boolean isIntegerValue(BigDecimal bigDecimal) {
        // True for zero, a non-positive scale, or a value whose trailing zeros strip to scale 0:
        // 12.00 counts as an integer, 12.50 does not.
        return bigDecimal.signum() == 0 || bigDecimal.scale() <= 0 || bigDecimal.stripTrailingZeros().scale() <= 0;
    }

    private int getFormattingNonDigitPrefixCharQty(String inputString) {
        // String.split takes a regex, so a '.' separator is escaped.
        String separator = mLocaleDecimalSeparator == '.' ? "\\." : String.valueOf(mLocaleDecimalSeparator);
        String[] inputStringArray = inputString.split(separator);
        if (inputStringArray.length == 0) {
            return 0;
        }

        // Comma, no-break space, tab, carriage return and line feed are counted, only in the part
        // before the first separator.
        char[] unicodeChars = {',', '\u00a0', '\t', '\r', '\n'};
        String unprocessedString = inputStringArray[0];
        int count = 0;
        for (int x = 0; x < unprocessedString.length(); x++) {
            for (int y = 0; y < unicodeChars.length; y++) {
                if (unprocessedString.charAt(x) == unicodeChars[y]) {
                    ++count;
                }
            }
        }
        return count;
    }

    public char getLocalDecimalSeparator() {
        char result = '.'; // default to EN-US decimal separator scheme (2435.99)
        // Falls back to '.' when no locale was given.
        if (mCurrentLocale != null) {
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(mCurrentLocale);
            result = decimalFormatSymbols.getDecimalSeparator();
        }
        return result;
    }

    public BigDecimal getStringValueAsBigDecimal(String valueAsString) {
        valueAsString = cleanTextAsString(valueAsString);
        BigDecimal valueAsBigDecimal = new BigDecimal(0);
        if (valueAsString.length() > 0) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(mCurrentLocale);
            decimalFormat.setParseBigDecimal(true);

            try {
                // Parsed with the locale's number format into a BigDecimal and floored to two
                // decimals, so "12.345" becomes 12.34; empty text or text that fails to parse
                // gives 0.
                valueAsBigDecimal = (new BigDecimal(decimalFormat.parse(valueAsString).toString())).setScale(2, BigDecimal.ROUND_FLOOR);
            } catch (ParseException e) {
            }
        }
        return valueAsBigDecimal;
    }

    private String[] getDecimalValueAsStringArray(String inputString) {
        char separator = getLocalDecimalSeparator();
        String formattedSeparatorOperand = separator == '.' ? "\\." : String.valueOf(separator);

        // split drops trailing empty strings, so "12." gives one element and is treated as having
        // no fraction.
        String[] inputStringArray = inputString.split(formattedSeparatorOperand);
        return inputStringArray;
    }

    private String cleanTextAsString(String inputString) {
        String result;
        // In French the comma is kept since it is the decimal separator there; other locales strip
        // commas along with percent, dollar and whitespace.
        if (Locale.FRENCH.getLanguage().equals(mCurrentLocale.getLanguage())) {
            result = inputString.replaceAll("[%$\\s]", "");
        } else {
            result = inputString.replaceAll("[%$\\s,]", "");
        }
        return result;
    }
}
