/*
 * Reformats a text field as a currency amount after every edit and puts the cursor back where the
 * edit left it. The three TextWatcher callbacks share state in order. beforeTextChanged records
 * whether text was removed and a first cursor target, and onTextChanged records the inserted
 * substring and where it starts. afterTextChanged cleans the inserted characters, parses the
 * result to a BigDecimal, formats it with or without decimals and shifts the cursor for characters
 * that formatting added. The watcher detaches itself while it writes, so its own setText does not
 * re-enter it.
 */
package com.alsavia.ui.common.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * An implementation of {@link TextWatcher} that formats the text of a {@link TextInputEditText}
 * as a currency value while the user types and keeps the cursor at a matching position.
 * Character that aren't digits or decimal separators will be removed.
 */
public class CurrencyTextWatcher implements TextWatcher {

    /**
     * The longest integer part allowed; a typed digit that would go past it is removed.
     */
    public static final int MAX_INTEGER_DIGITS_QTY = 10;

    private final TextInputEditText mTextInputEditText;
    private final Locale mCurrentLocale;
    /**
     * The cursor target, first set from the edit range and then adjusted as characters are
     * inserted, removed or added by formatting.
     */
    private int mNextCursorPosition = 0;
    /**
     * The last text this watcher wrote; a change that leaves exactly this text is ignored.
     */
    private String mCurrent = "";
    private boolean mIsDeleting;
    private int mCurrentStartPosition = 0;
    private String mCurrentAddedSubString = "";
    private String mCurrentRemovedSubString = "";
    /**
     * Whether the output keeps decimal places: it is set when a separator is typed or the value
     * has a fraction, and cleared when the text has no separator.
     */
    private boolean mIncludeDecimal = false;
    private char mLocaleDecimalSeparator;

    public CurrencyTextWatcher(TextInputEditText editText, Locale locale) {
        mTextInputEditText = editText;
        mCurrentLocale = locale;
        mLocaleDecimalSeparator = getLocalDecimalSeparator();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit counts as an insertion unless it removes characters and adds none. Typing one
        // digit at index 3 gives count 0 and after 1, so the cursor target is 4. Deleting two
        // selected characters at index 3 gives count 2 and after 0, so the target is 3.
        if (after > 0 || count <= 0) {
            mIsDeleting = false;
            mNextCursorPosition = start + after;
            mCurrentRemovedSubString = "";
        } else { // removed or cut
            mIsDeleting = true;
            mNextCursorPosition = start;
            mCurrentRemovedSubString = s.toString().substring(start, start + count);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCurrentStartPosition = start;
        // The characters just inserted, so afterTextChanged cleans only what the user added.
        mCurrentAddedSubString = s.toString().substring(start, start + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(mCurrent)) {
            mTextInputEditText.removeTextChangedListener(this);

            if (!s.toString().contains(String.valueOf(mLocaleDecimalSeparator))) {
                mIncludeDecimal = false;
            }

            try {
                String cleanString = s.toString();
                if (!mIsDeleting) {
                    StringBuilder cleanValue = new StringBuilder(cleanString);
                    int added = mCurrentAddedSubString.length();
                    int decimalIndex = cleanValue.indexOf(String.valueOf(mLocaleDecimalSeparator));
                    for (int i = 0; i < added; i++) {
                        int index = mCurrentStartPosition + i;
                        char ch = cleanValue.charAt(index);
                        // Either '.' or ',' is taken as a decimal separator and replaced with the
                        // locale's one. At index 0 a '0' is prepended and the cursor moves right,
                        // so '.5' becomes '0.5'.
                        if (ch == '.' || ch == ',') {
                            cleanValue.setCharAt(index, mLocaleDecimalSeparator);
                            if (index == 0) {
                                cleanValue.insert(0, "0");
                                index++;
                                mNextCursorPosition++;
                            }
                            // Only the newly typed separator survives: an earlier one is deleted
                            // and the cursor moves left, or else a later one is deleted. Typing
                            // '.' at index 1 of '12.34' gives '1.2.34', which becomes '1.234' and
                            // then parses, floored, to 1.23.
                            if (cleanValue.indexOf(String.valueOf(mLocaleDecimalSeparator)) < index) {
                                cleanValue.deleteCharAt(cleanValue.indexOf(String.valueOf(mLocaleDecimalSeparator)));
                                mNextCursorPosition--;
                            } else if (cleanValue.indexOf(String.valueOf(mLocaleDecimalSeparator), index + 1) > index) {
                                cleanValue.deleteCharAt(cleanValue.indexOf(String.valueOf(mLocaleDecimalSeparator), index + 1));
                            }
                            mIncludeDecimal = true;
                        } else if (!Character.isDigit(ch)) {
                            cleanValue.deleteCharAt(index);
                            // Stepping i and added back keeps the loop on the inserted character
                            // that has shifted into this index.
                            i--;
                            added--;
                            mNextCursorPosition--;
                        } else {
                            // A digit is removed when the integer part is longer than
                            // MAX_INTEGER_DIGITS_QTY. When the integer part starts with 0 and the
                            // digit lands before the separator, the cursor moves back one, because
                            // formatting the number drops that leading zero, as in '05' becoming
                            // 5.
                            String[] integerAndDecimalParts = getDecimalValueAsStringArray(cleanTextAsString(cleanString));
                            if (integerAndDecimalParts[0].length() > MAX_INTEGER_DIGITS_QTY) {
                                cleanValue.deleteCharAt(index);
                                added--;
                                mNextCursorPosition--;
                            } else if (integerAndDecimalParts[0].startsWith("0") && (decimalIndex == -1 || index < decimalIndex)) {
                                mNextCursorPosition--;
                            }
                        }
                    }
                    cleanString = cleanValue.toString();
                } else {
                    // Deleting text that contains the separator also drops everything after the
                    // deletion point, so removing '.' from '12.50' leaves '12', which is formatted
                    // without decimals.
                    if (mCurrentRemovedSubString.contains(String.valueOf(mLocaleDecimalSeparator)) && mCurrentStartPosition > -1) {
                        cleanString = cleanString.substring(0, mCurrentStartPosition);
                        mIncludeDecimal = false;
                    } else {
                        String checkStringForBackspace = cleanTextAsString(cleanString);
                        // If what remains is empty or begins with the separator, as when the 1 of
                        // '1.50' is deleted, the cursor moves one step right.
                        if (checkStringForBackspace.length() == 0 || checkStringForBackspace.indexOf(mLocaleDecimalSeparator) == 0) {
                            mNextCursorPosition++;
                        }
                    }
                }
                // Empty or unparsable text becomes 0; any other value is floored to 2 decimals.
                BigDecimal parsed = getStringValueAsBigDecimal(cleanString);

                if (!mIncludeDecimal && !isIntegerValue(parsed)) {
                    mIncludeDecimal = true;
                }

                String formatted;
                if (mIncludeDecimal) {
                    formatted = UIUtil.formatCurrency(parsed);
                } else {
                    formatted = UIUtil.formatCurrencyNoDecimal(parsed);
                }

                // Counts grouping commas, no-break spaces, line whitespace and, outside French,
                // '$' in the integer part before and after formatting, then moves the cursor by
                // the difference. If '1234' is formatted as '1,234', the cursor moves one place
                // right.
                int previousSpMarkerQty = getFormattingNonDigitPrefixCharQty(cleanString);
                int newSpMarkerQty = getFormattingNonDigitPrefixCharQty(formatted);
                int spMarkerQtyDiff = newSpMarkerQty - previousSpMarkerQty;
                mNextCursorPosition = mNextCursorPosition + spMarkerQtyDiff;
                int pointPosition = formatted.indexOf(String.valueOf(mLocaleDecimalSeparator));
                //limit cursor position to 2 digits after point
                if (pointPosition > -1 && mNextCursorPosition > pointPosition + 3) {
                    mNextCursorPosition = pointPosition + 3;
                }
                mCurrent = formatted;
                if (mNextCursorPosition > formatted.length()) {
                    mNextCursorPosition = mCurrent.length();
                    // French formatting ends with the currency sign; keep the cursor before it.
                    if (Locale.FRENCH.getLanguage().equals(mCurrentLocale.getLanguage())) {
                        mNextCursorPosition--;
                    }
                }

            } catch (Exception e) {
                // Any exception during cleanup or formatting empties the field and sends the
                // cursor to the start.
                mCurrent = "";
                mNextCursorPosition = 0;
            }

            mTextInputEditText.setText(mCurrent);

            if (mTextInputEditText.getText().toString().length() > 0 && mNextCursorPosition > 0) {
                // set cursor position
                mTextInputEditText.setSelection(mNextCursorPosition);
            }

            mTextInputEditText.addTextChangedListener(this);
        }
    }

    /**
     * True for zero, for a non-positive scale, or for a fraction made only of zeros: 5.00 strips
     * to 5 and is an integer, while 5.50 strips to 5.5 with scale 1 and is not.
     */
    public boolean isIntegerValue(BigDecimal bigDecimal) {
        return bigDecimal.signum() == 0 || bigDecimal.scale() <= 0 || bigDecimal.stripTrailingZeros().scale() <= 0;
    }

    private int getFormattingNonDigitPrefixCharQty(String cleanString) {
        String[] numberParts = cleanString.split(mLocaleDecimalSeparator == '.' ? "\\." : String.valueOf(mLocaleDecimalSeparator));
        if (numberParts.length == 0) {
            return 0;
        }
        char[] charactersToCheck;
        if (Locale.FRENCH.getLanguage().equals(mCurrentLocale.getLanguage())) {
            charactersToCheck = new char[]{',', '\u00a0', '\t', '\r', '\n'};
        } else {
            charactersToCheck = new char[]{',', '\u00a0', '\t', '\r', '\n', '$'};
        }

        int qty = 0;
        String valueToCheck = numberParts[0];
        for (int i = 0; i < valueToCheck.length(); i++) {
            for (int j = 0; j < charactersToCheck.length; j++) {
                char charToCheck = charactersToCheck[j];
                if (valueToCheck.charAt(i) == charToCheck) {
                    qty++;
                }
            }
        }

        return qty;
    }

    public char getLocalDecimalSeparator() {
        char localeDecimalSeparator = '.';
        // Falls back to '.' when no locale was given; the constructor calls this only after
        // storing the locale.
        if (mCurrentLocale != null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(mCurrentLocale);
            localeDecimalSeparator = symbols.getDecimalSeparator();
        }

        return localeDecimalSeparator;
    }

    public BigDecimal getStringValueAsBigDecimal(String value) {
        String cleanString = cleanTextAsString(value);
        BigDecimal parsed = new BigDecimal(0);
        if (cleanString.length() > 0) {
            // In BigDecimal mode, parsing reads the locale's grouping and decimal symbols and
            // stops at the first character it cannot read.
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(mCurrentLocale);
            formatter.setParseBigDecimal(true);
            try {
                String intPart = formatter.parse(cleanString).toString();
                parsed = new BigDecimal(intPart).setScale(2, BigDecimal.ROUND_FLOOR);
            } catch (ParseException e) {
                // do nothing
            }
        }

        return parsed;
    }

    private String[] getDecimalValueAsStringArray(String value) {
        char decimalSeparator = getLocalDecimalSeparator();
        return value.split(decimalSeparator == '.' ? "\\." : String.valueOf(decimalSeparator));
    }

    private String cleanTextAsString(String text) {
        String cleanString;
        if (Locale.FRENCH.getLanguage().equals(mCurrentLocale.getLanguage())) {
            // french keeps the comma, which is its decimal separator
            cleanString = text.replaceAll("[%$\\s]", "");
        } else {
            // Outside French, commas are removed along with '%', '$' and whitespace, so
            // '$1,234.50' becomes '1234.50'.
            cleanString = text.replaceAll("[%$\\s,]", "");
        }

        return cleanString;
    }
}
