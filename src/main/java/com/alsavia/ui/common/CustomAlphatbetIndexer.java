package com.alsavia.ui.common;

import android.database.Cursor;
import android.widget.AlphabetIndexer;

/**
 * Section indexer of a cursor sorted on a label column, one section per character of the given
 * alphabet (see {@link AlphabetIndexer}).
 */
public class CustomAlphatbetIndexer extends AlphabetIndexer {

    public CustomAlphatbetIndexer(Cursor cursor, int sortedColumnIndex, CharSequence alphabet) {
        super(cursor, sortedColumnIndex, alphabet);
    }
}
