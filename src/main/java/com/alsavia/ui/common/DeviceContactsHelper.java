/*
 * Static helpers for the contacts provider. Some build the SQL selection strings and column arrays
 * passed to ContentResolver queries. One runs a query for e-mail addresses. The rest turn raw
 * column values into text and dates. Values read from the provider go through sanitizeValue. Event
 * dates go through parse, which is strict and returns null instead of throwing. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.alsavia.ui.common;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Queries of the device's contacts (ContactsContract): selections, projections and the parsing of
 * the values read.
 */
public class DeviceContactsHelper {

    /**
     * Projection arrays for phone, postal address and event rows. The order of each array is the
     * column order of the resulting cursor.
     */
    public static final String[] PROJECTION_PHONES = new String[]{
            CommonDataKinds.Phone.TYPE,
            CommonDataKinds.Phone.NUMBER};

    public static final String[] PROJECTION_ADDRESS = new String[]{
            CommonDataKinds.StructuredPostal.STREET,
            CommonDataKinds.StructuredPostal.CITY,
            CommonDataKinds.StructuredPostal.REGION,
            CommonDataKinds.StructuredPostal.POSTCODE,
            CommonDataKinds.StructuredPostal.COUNTRY};

    public static final String[] PROJECTION_BIRTHDAY = new String[]{
            CommonDataKinds.Event.START_DATE,
            CommonDataKinds.Event.TYPE};

    /** Contact events are stored as "yyyy-MM-dd", or "--MM-dd" when the year is unknown. */
    private static final String FULL_DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_WITHOUT_YEAR_PATTERN = "--MM-dd";

    /** Selection of the contacts (ContactsContract.Contacts) that have a display name. */
    public static String getSelectionDisplayNameNonEmpty() {
        // Excludes both null and empty display names. The clause is wrapped in parentheses so it
        // can be joined to other clauses with AND or OR without changing precedence.
        return "(" + ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " IS NOT NULL AND "
                + ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " != '')";
    }

    /**
     * Selection of the structured name rows (ContactsContract.Data) with a given or family name;
     * withMimeType restricts it to the name rows.
     */
    public static String getSelectionNameNonEmpty(boolean withMimeType) {
        String givenName = CommonDataKinds.StructuredName.GIVEN_NAME;
        String familyName = CommonDataKinds.StructuredName.FAMILY_NAME;
        // Either name is enough: a row with only a family name matches.
        String names = "((" + givenName + " IS NOT NULL AND " + givenName + " != '') OR ("
                + familyName + " IS NOT NULL AND " + familyName + " != ''))";
        if (withMimeType) {
            // The mime type is inlined as a quoted literal, so the selection needs no selection
            // arguments of its own.
            return "(" + ContactsContract.Data.MIMETYPE + " = '" + CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "' AND " + names + ")";
        }
        return names;
    }

    /** The e-mail addresses of the contact with this lookup key; distinct drops repeats. */
    public static List<String> getContactEmail(ContentResolver contentResolver, String lookup, boolean distinct) {
        List<String> emails = new ArrayList<>();
        // The lookup key and the mime type are bound as selection arguments. No sort order is
        // given, so addresses come in the provider's order.
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{CommonDataKinds.Email.ADDRESS},
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{lookup, CommonDataKinds.Email.CONTENT_ITEM_TYPE}, null);
        // ContentResolver.query can return null; the empty list is returned then.
        if (cursor != null) {
            try {
                // Looked up once, before the loop, rather than for every row.
                int column = cursor.getColumnIndex(CommonDataKinds.Email.ADDRESS);
                while (cursor.moveToNext()) {
                    String email = sanitizeValue(cursor.getString(column));
                    // Values that are blank after sanitizing are dropped. With distinct,
                    // List.contains compares exact strings, so "A@x" and "a@x" are both kept.
                    if (!TextUtils.isEmpty(email) && !(distinct && emails.contains(email))) {
                        emails.add(email);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even when reading a row throws.
                cursor.close();
            }
        }
        return emails;
    }

    /** A full date ("yyyy-MM-dd"); null when the value has no year or isn't a date. */
    public static Date parseContactBirthday(String value) {
        return parse(value, FULL_DATE_PATTERN);
    }

    /** A date without its year ("--MM-dd"), set in the current year; null when it isn't one. */
    public static Date parseContactBirthdayWithoutYear(String value) {
        // Parsing "--03-15" leaves SimpleDateFormat's default year of 1970. The calendar then
        // swaps in the current year and keeps the month and day.
        Date date = parse(value, DATE_WITHOUT_YEAR_PATTERN);
        if (date == null) {
            return null;
        }
        // The current year is read before setTime overwrites the calendar with the parsed date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    private static Date parse(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // A new format per call keeps calls from sharing SimpleDateFormat state, which is not
        // thread-safe. Locale.US makes parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields: "2020-13-01" gives null instead of rolling
        // into the next year.
        format.setLenient(false);
        try {
            // The value is trimmed first. DateFormat.parse(String) reads from the start and
            // ignores trailing text, so "1990-05-04x" still parses.
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The value trimmed, with control characters (line breaks included) replaced by spaces. */
    public static String sanitizeValue(String value) {
        if (value == null) {
            return null;
        }
        // \p{Cntrl} matches the ASCII control characters 0x00 to 0x1F and 0x7F, so "a\nb" becomes
        // "a b". trim then drops any that became leading or trailing spaces.
        return value.replaceAll("\\p{Cntrl}", " ").trim();
    }
}
