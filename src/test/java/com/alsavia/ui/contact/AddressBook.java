/*
 * In-memory ContentProvider that tests register for the contacts authority. Every insert adds a
 * row to the data table, and queries on a contacts path read a view that collapses those rows to
 * one per contact. Update and delete change nothing and report zero rows.
 */
package com.alsavia.ui.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The device's address book for the tests (the host has no contacts provider): the contacts
 * provider's Data rows in SQLite, and its Contacts as the distinct contacts of those rows.
 */
public class AddressBook extends ContentProvider {
    private SQLiteDatabase db;

    @Override public boolean onCreate() {
        // create(null) opens an in-memory database, so the rows last only as long as this
        // provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (contact_id INTEGER, lookup TEXT, display_name TEXT, has_phone_number TEXT,"
                + " mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data7 TEXT, data8 TEXT, data9 TEXT, data10 TEXT)");
        // DISTINCT over the three columns gives one row per contact when every data row repeats
        // the same lookup and display name; rows that disagree on these would show twice.
        db.execSQL("CREATE VIEW contacts AS SELECT DISTINCT contact_id AS _id, lookup, display_name FROM data");
        return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A URI whose first path segment is not contacts reads the data table.
        String table = "contacts".equals(uri.getPathSegments().get(0)) ? "contacts" : "data";
        // The device sorts names with the locale's collator; the host's SQLite has none.
        String order = sortOrder == null ? null : sortOrder.replace("LOCALIZED", "NOCASE");
        return db.query(table, projection, selection, args, null, null, order);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        // The new data row's id is appended to the given URI; SQLiteDatabase.insert gives -1 on
        // failure, which is appended as it is.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("data", null, values)));
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override public String getType(Uri uri) { return null; }
}
