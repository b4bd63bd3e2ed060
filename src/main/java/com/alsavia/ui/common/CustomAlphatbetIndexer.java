/*
 * Lets AlphabetIndexer place section boundaries in a cursor column whose values may begin with
 * accented letters.
 */
package com.alsavia.ui.common;

import android.database.Cursor;
import android.widget.AlphabetIndexer;

import org.apache.commons.lang3.StringUtils;

/**
 * Alphabet indexer of a sorted cursor column where accented first letters fall under their plain
 * letter ("É" under "E").
 */
public class CustomAlphatbetIndexer extends AlphabetIndexer {

    public CustomAlphatbetIndexer(Cursor cursor, int sortedColumnIndex, CharSequence alphabet) {
        super(cursor, sortedColumnIndex, alphabet);
    }

    /**
     * Only the word is stripped of accents before the base comparison. The letter comes from the
     * alphabet unchanged, so an accented letter in the alphabet is compared as is.
     */
    @Override
    protected int compare(String word, String letter) {
        return super.compare(StringUtils.stripAccents(word), letter);
    }
}
