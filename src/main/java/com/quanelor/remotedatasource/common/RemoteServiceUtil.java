/*
 * Static helpers that read typed values out of map-shaped decoded JSON, convert dates to and from
 * the server's text formats, fold paired fields of an outgoing message map into one list, and
 * encode map points and viewports as strings. Each reader looks up a key, sometimes with an index
 * appended, and converts the value through its toString text. On a missing or malformed value it
 * falls back to null, a caller default, -1 or 0, depending on the method. The date helpers share
 * two static SimpleDateFormat instances and lock on each one while using it, because that class
 * keeps mutable state during parse and format. A viewport string nests two point encodings, "lat"
 * + "x" + "lng", joined by ",", and getLatLngBoundsFromViewPort splits them in that same order.
 */
package com.quanelor.remotedatasource.common;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.LabelBigDecimal;
import com.quanelor.data.LabelValue;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RemoteServiceUtil {
    /**
     * The Z letter reads and writes a numeric zone offset such as +0100, so parseDateTime rejects
     * text that has no offset.
     */
    public static final String DATETIME_SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static final String DATE_SERVER_PATTERN    = "yyyy-MM-dd";

    /**
     * Both formatters use Locale.US, so the digits stay ASCII, and the device's default time zone,
     * so date-only values are read and written in local time.
     */
    private static final SimpleDateFormat JSON_DATETIME_FORMATTER = new SimpleDateFormat(DATETIME_SERVER_PATTERN, Locale.US);
    private static final SimpleDateFormat JSON_DATE_FORMATTER = new SimpleDateFormat(DATE_SERVER_PATTERN, Locale.US);

    /**
     * getDoubleValueAsString never emits "x" or ",", so splitting on these separators cannot cut
     * through a number.
     */
    private static final String LAT_LONG_SEPERATOR = "x";
    public static final String LAT_LONG_POINT_SEPERATOR = ",";

    /**
     * A null or empty-string value gives a new empty list. An ArrayList is returned as the same
     * instance, not a copy, so changing it changes the map's value. Any other value, including a
     * List that is not an ArrayList, is wrapped as a single element.
     */
    public static ArrayList<Object> toArray(Object obj){
        ArrayList<Object> retValue = null;

        if (obj == null || obj.equals("")) {
            retValue = new ArrayList<>();
        } else {
            if (obj instanceof ArrayList<?>) {
                retValue = (ArrayList<Object>) obj;
            } else {
                retValue = new ArrayList<>();
                retValue.add(obj);
            }
        }

        return retValue;
    }

    public static String getKeyValueAsString(String key, Map<?,?> jsonObject){
        return getKeyValueAsString(key, jsonObject, null);
    }

    public static String getKeyValueAsString(String key, int index, Map<?,?> jsonObject){
        return getKeyValueAsString(key, index, jsonObject, null);
    }

    public static String getKeyValueAsString(String key, Map<?,?> jsonObject, String defaultValue){
        return getKeyValueAsString(key, -1, jsonObject, defaultValue);
    }

    /**
     * A non-negative index is appended to the key: key "phone" with index 2 looks up "phone2",
     * while -1 looks up "phone". Any non-null value comes back as its toString text, so the number
     * 5 becomes "5". The map itself must not be null.
     */
    public static String getKeyValueAsString(String key, int index, Map<?,?> jsonObject, String defaultValue){
        String val = defaultValue;

        Object value = jsonObject.get(key+(index >= 0 ? index : ""));

        if (value != null) {
            val = value.toString();
        }

        return val;
    }

    /**
     * Only a Map value is returned, and the cast does not check its key types. Any other type
     * gives null, the same result as a missing key.
     */
    public static Map<String, Object> getKeyValueAsMap(String key, Map<?,?> jsonObject){
        Object value = jsonObject.get(key);
        if (value == null) {
            return null;
        } else {
            try {
                if (value instanceof Map) {
                    return (Map<String, Object>) value;
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
    }

    public static BigDecimal getKeyValueAsBigDecimal(String key, Map<?,?> jsonObject) {
        return getKeyValueAsBigDecimal(key, jsonObject, null);

    }

    /**
     * With a MathContext the parsed text is rounded to its precision. The public overload passes
     * null, so digits are kept in full. Text such as "abc" or "" gives null.
     */
    private static BigDecimal getKeyValueAsBigDecimal(String key, Map<?,?> jsonObject, MathContext mathContext) {
        Object value = jsonObject.get(key);

        if (value == null) {
            return null;
        }

        try {
              return mathContext != null ? new BigDecimal(value.toString(), mathContext) : new BigDecimal(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer getKeyValueAsInteger(String key, Map<?,?> jsonObject) {
        Object value = jsonObject.get(key);
        if (value == null) {
            return null;
        }

        try{
            return Integer.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }

    }

    /**
     * -1 stands for both a missing and an unparsable value, so a stored -1 cannot be told apart
     * from either.
     */
    public static int getKeyValueAsInt(String key, Map<?,?> jsonObject) {
        Integer value = getKeyValueAsInteger(key, jsonObject);

        return value == null ? -1 : value;
    }

    /**
     * Only whole-number text parses, so "1.5" gives null.
     */
    public static Long getKeyValueAsLong(String key, Map<?,?> jsonObject) {
        Object value = jsonObject.get(key);
        if (value == null) {
            return null;
        }

        try {
            return Long.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Missing and unparsable values both give 0f, the same as a stored zero.
     */
    public static float getKeyValueAsFloat(String key, Map<?,?> jsonObject) {
        Object value = jsonObject.get(key);
        if (value == null) {
            return 0f;
        }

        try{
            return Float.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return 0f;
        }

    }

    public static double getKeyValueAsDouble(String key, Map<?,?> jsonObject) {
        Object value = jsonObject.get(key);
        if (value == null) {
            return 0;
        }

        try{
            return Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }

    }

    public static Boolean getKeyValueAsBoolean(String key, Map<?,?> jsonObject) {
        return getKeyValueAsBoolean(key, jsonObject, null);
    }

    public static Boolean getKeyValueAsBoolean(String key, Map<?,?> jsonObject, Boolean defaultValue) {
        return getKeyValueAsBoolean(key, -1, jsonObject, defaultValue);
    }

    /**
     * The BinaryValue TRUE and FALSE keys are checked first. After that, Boolean.valueOf gives
     * true only for "true" in any case and false for any other text, such as "yes". So once a
     * value is present, the default is never returned.
     */
    public static Boolean getKeyValueAsBoolean(String key, int index, Map<?,?> jsonObject, Boolean defaultValue) {
        Boolean val = defaultValue;

        Object value = jsonObject.get(key+(index >= 0 ? index : ""));

        if (value != null) {
            String s = value.toString();

            if (BinaryValue.TRUE.getKey().equals(s)) {
                val = true;
            } else if (BinaryValue.FALSE.getKey().equals(s)) {
                val = false;
            } else {
                val = Boolean.valueOf(s);
            }
        }

        return val;
    }

    /**
     * Built on toArray, so a missing key gives an empty list and a single value gives one string.
     * Each element is turned into text with toString, so a null element would throw.
     */
    public static List<String> getKeyValueAsStringsList(String key, Map<?,?> jsonObject) {
        List<Object> jsonArray = RemoteServiceUtil.toArray(jsonObject.get(key));

        List<String> retList = new ArrayList<>();

        if (!DataUtil.isEmpty(jsonArray)) {
            for (Object object : jsonArray) {
                retList.add(object.toString());
            }
        }

        return retList;
    }

    public static List<?> getKeyValueAsList(String key, Map<?,?> jsonObject){
        return getKeyValueAsList(key, jsonObject, true);
    }

    /**
     * Lists are returned as they are and arrays as a fixed-size view. A String is split on commas
     * and semicolons, so "a,b;c" gives [a, b, c], and an empty string gives [""]. An Integer
     * becomes a one-element list of its text, and a Map is wrapped in a new list. Other types,
     * such as Long, Double or Boolean, give null.
     */
    public static List<?> getKeyValueAsList(String key, Map<?,?> jsonObject, boolean splitString){
        Object value = jsonObject.get(key);

        if (value == null) {
            return null;
        } else {
            try{

                if (value instanceof List) {
                    return (List<?>) value;
                } else if (value instanceof Object[]) {
                    return Arrays.asList((Object[]) value);
                } else if (value instanceof String) {
                    if (splitString) {
                        return Arrays.asList(((String) value).split("[,;]"));
                    } else {
                        return Collections.singletonList((String) value);
                    }

                } else if (value instanceof Integer) {
                    return Collections.singletonList(String.valueOf(value));

                } else if (value instanceof Map) {
                    List<Map> list = new ArrayList<>();
                    list.add((Map) value);
                    return list;
                }

            } catch (Exception e) {
                return null;
            }

            return null;


        }
    }

    public static Date getKeyValueAsDate(String key, Map<?,?> jsonObject) {
        Object value = jsonObject.get(key);

        if (value == null) {
            return null;
        }

        return parseDate(value.toString());
    }

    /**
     * An empty or unparsable string gives null. DateFormat.parse reads from the start and need not
     * use the whole text, so a full date-time string also parses here, keeping only its date part.
     */
    public static Date parseDate(String value) {
        Date data = null;

        if (value != null && value.length() > 0) {
            synchronized (JSON_DATE_FORMATTER){
                try{
                    data = JSON_DATE_FORMATTER.parse(value);
                } catch (ParseException e) {
                }
            }
        }

        return data;
    }

    public static String formatDate(Date value) {
        String data = null;

        if (value != null) {
            synchronized (JSON_DATE_FORMATTER){
                data = JSON_DATE_FORMATTER.format(value);
            }
        }

        return data;
    }

    public static Date getKeyValueAsDateTime(String key, Map<?,?> jsonObject){
        Object value = jsonObject.get(key);

        if (value == null) {
            return null;
        }

        return parseDateTime(value.toString());
    }

    /**
     * Uses the shared formatter with the zone offset, under the same lock as formatDateTime.
     */
    public static Date parseDateTime(String value) {
        Date data = null;

        if (value != null && value.length() > 0) {
            synchronized (JSON_DATETIME_FORMATTER) {
                try {
                    data = JSON_DATETIME_FORMATTER.parse(value);
                } catch (ParseException e) {
                }
            }
        }

        return data;
    }

    public static String formatDateTime(Date value) {
        String data = null;

        if (value != null) {
            synchronized (JSON_DATETIME_FORMATTER){
                data = JSON_DATETIME_FORMATTER.format(value);
            }
        }

        return data;
    }

    /**
     * Each list element is cast to Map. The key is expected to hold an object or a list of
     * objects; a plain string would be split into strings and fail the cast.
     */
    public static List<PhoneNumber> getKeyValueAsPhonesList(String key, Map<?,?> jsonObject) {
        List<?> jsonArray = RemoteServiceUtil.getKeyValueAsList(key, jsonObject);

        List<PhoneNumber> retList = new ArrayList<>();

        if (!DataUtil.isEmpty(jsonArray)) {

            PhoneNumberRemoteEntityMapper mapper = new PhoneNumberRemoteEntityMapper();

            for (Object object : jsonArray) {
                PhoneNumber phone = mapper.toEntity((Map) object);

                retList.add(phone);
            }
        }

        return retList;
    }

    public static List<LabelValue> getKeyValueAsListLabelValue(String key, Map<?,?> jsonObject) {
        return getKeyValueAsListLabelValue(key, jsonObject, "k", "v");
    }

    /**
     * Each element is cast to HashMap. A missing label or value entry becomes null inside the pair
     * and does not skip the entry.
     */
    public static List<LabelValue> getKeyValueAsListLabelValue(String key, Map<?,?> jsonObject, String labelKey, String valueKey) {
        List<?> jsonArray = RemoteServiceUtil.toArray(jsonObject.get(key));

        List<LabelValue> list = new ArrayList<>();

        for (HashMap<?, ?> hashMap: (List<HashMap<?, ?>>) jsonArray) {
            String label = getKeyValueAsString(labelKey, hashMap);
            String value = getKeyValueAsString(valueKey, hashMap);

            LabelValue pair = new LabelValue(label, value);

            list.add(pair);
        }

        return list;
    }

    /**
     * Entries whose value is missing or not a decimal are dropped. The label may still be null.
     */
    public static List<LabelBigDecimal> getKeyValueAsListLabelBigDecimal(String key, Map<?,?> jsonObject, String labelKey, String valueKey) {
        List<?> jsonArray = RemoteServiceUtil.toArray(jsonObject.get(key));

        List<LabelBigDecimal> list = new ArrayList<>();

        for (HashMap<?, ?> hashMap: (List<HashMap<?, ?>>) jsonArray) {
            String label = getKeyValueAsString(labelKey, hashMap);
            BigDecimal value = getKeyValueAsBigDecimal(valueKey, hashMap);

            if (value != null) {
                LabelBigDecimal pair = new LabelBigDecimal(label, value);
                list.add(pair);
            }

        }

        return list;
    }

    /**
     * Rewrites messageBean in place. Existing masterKey values become strings first. Then subkey1
     * is paired with subkey2 into "label||value" strings appended after them, both subkeys are
     * removed, and masterKey is put back only if the list is non-empty. Example: no masterKey,
     * subkey1 "home", subkey2 ["1","2"] gives masterKey ["home||1","home||2"].
     */
    public static void normalizePairedValues(Map<String, Object> messageBean, String masterKey, String subkey1, String subkey2){

        if (messageBean != null) {
            List<String> retList = new ArrayList<>();

            // Removing first means the old value is gone even when nothing is collected, so
            // masterKey ends up absent rather than empty.
            Object value = messageBean.remove(masterKey);

            if (value != null) {
                if (value instanceof List<?>) {
                    List<?> list = (List<?>) value;

                    for (Object obj : list) {
                        retList.add(obj.toString());
                    }
                } else  {
                    String val = value.toString();
                    if (val.length() > 0) {
                        retList.add(val);
                    }
                }
            }

            Object labelValue = messageBean.remove(subkey1);

            if (labelValue != null) {
                // subkey2 is removed only when subkey1 is present. Otherwise it stays in the map
                // untouched.
                Object arrayValue1 = messageBean.remove(subkey2);

                Object currentValue = labelValue;

                boolean allNull = false;
                if (labelValue instanceof List<?>) {
                    List<?> list = (List<?>) labelValue;

                    // A subkey1 list with more than one entry yields "label||" for each entry, and
                    // subkey2 is then ignored. Example: ["a","b"] gives "a||", "b||". An empty list
                    // yields nothing, and subkey2 is ignored too.
                    if (list.size() != 1) {
                        allNull = true;
                        for (Object obj : list) {
                            retList.add(obj.toString()+"||");
                        }
                    } else {
                        // A one-element list is unwrapped so it pairs like a scalar.
                        currentValue = list.get(0);
                    }
                } else  {
                    // An empty scalar leaves currentValue as the original object, whose text is
                    // still "", so the result looks like "||value".
                    String val = labelValue.toString();
                    if (val.length() > 0) {
                        currentValue = val;
                    }
                }


                if (!allNull) {
                    if (arrayValue1 != null){
                        if (arrayValue1 instanceof List<?>) {
                            List<?> list = (List<?>) arrayValue1;

                            for (Object obj : list) {
                                retList.add(currentValue.toString()+"||"+obj.toString());
                            }
                        } else  {
                            String val = arrayValue1.toString();
                            retList.add(currentValue.toString()+"||"+val);
                        }
                    } else {
                        // With no subkey2, the label is still recorded, as "label||".
                        retList.add(currentValue.toString()+"||");
                    }

                }
            }

            if (retList.size() > 0) {
                messageBean.put(masterKey, retList);
            }
        }
    }

    public static String getLatLngString(double lat, double lng){
        return getDoubleValueAsString(lat)+ LAT_LONG_SEPERATOR + getDoubleValueAsString(lng);
    }

    /**
     * A fresh formatter is built on each call. The pattern "0" gives no grouping and no exponent,
     * and ENGLISH symbols give a '.' decimal point. Example: 1.5E-7 gives "0.00000015" and 48.0
     * gives "48".
     */
    private static String getDoubleValueAsString(double value) {
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(340); //340 = DecimalFormat.DOUBLE_FRACTION_DIGITS
        return df.format(value);
    }

    /**
     * The input must contain the "x" separator, for example "48.1x11.5" gives LatLng(48.1, 11.5).
     * A value without it fails on vals[1], and a null input throws.
     */
    public static LatLng getLatLngFromString(String storedValue){
        String[] vals = storedValue.split(LAT_LONG_SEPERATOR);
        return new LatLng(Double.parseDouble(vals[0]), Double.parseDouble(vals[1]));
    }

    /**
     * Output has the form "swLat" + "x" + "swLng" + "," + "neLat" + "x" + "neLng". A null bounds
     * gives null.
     */
    public static String getViewPort(LatLngBounds bounds) {
        if (bounds == null)
            return null;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getLatLngString(bounds.southwest.latitude, bounds.southwest.longitude))
                .append(LAT_LONG_POINT_SEPERATOR)
                .append(getLatLngString(bounds.northeast.latitude, bounds.northeast.longitude));

        return stringBuilder.toString();
    }

    /**
     * Both points are passed to the builder with include, so the bounds are computed from the two
     * points rather than taken directly as southwest and northeast. An empty string, or one
     * without a comma, gives null.
     */
    public static LatLngBounds getLatLngBoundsFromViewPort(String storedValue){

        if (!TextUtils.isEmpty(storedValue) && storedValue.contains(LAT_LONG_POINT_SEPERATOR)) {
            String[] vals = storedValue.split(LAT_LONG_POINT_SEPERATOR);
            LatLng l1 = getLatLngFromString(vals[0]);

            LatLng l2 = getLatLngFromString(vals[1]);

            LatLngBounds.Builder builder = LatLngBounds.builder()
                    .include(l1)
                    .include(l2);

            return builder.build();
        } else {
            return null;
        }

    }

    /**
     * Removes every non-digit character, so "+49 (0) 30-123" gives "49030123". A null input
     * throws.
     */
    public static String replaceNotDigitsString(String phoneNumber){
        return phoneNumber.replaceAll("[^0-9]+", "");
    }
}
