/*
 * Static helpers with no shared state: they turn a keyed list inside a remote data map into
 * Address objects, map Volley errors to localized messages, pull digits out of text into long
 * values, and relaunch the login screen in a fresh task. Each method stands alone, so they can be
 * called in any order.
 */
package com.alsavia.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quanelor.core.DataUtil;
import com.quanelor.data.address.Address;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.AddressRemoteEntityMapper;
import com.alsavia.R;
import com.alsavia.ui.login.ProspectsLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceUtil {

    /**
     * to convert any kind of key-data string into a list of addresses.
     *
     * @return list of addresses
     */
    public static List<Address> getKeyValueAsAddressesList(final String key, final Map<?, ?> topLevelData) {
        // Entries that are not maps are skipped silently, and each map entry goes through a new
        // AddressRemoteEntityMapper.
        List<?> data = RemoteServiceUtil.getKeyValueAsList(key, topLevelData);
        List<Address> addresses = new ArrayList<>();
        if (!DataUtil.isEmpty(data)) {
            for (Object object : data) {
                if (object instanceof Map) {
                    Map addressData = (Map) object;
                    addresses.add(new AddressRemoteEntityMapper().toAddress(addressData));
                }
            }

            // remove the last empty addresses
            for (int x = addresses.size() - 1; x >= 0; x--) {
                // Only trailing empty addresses are trimmed, walking back from the end and
                // stopping at the first non-empty one, so [A, empty, B, empty, empty] becomes [A,
                // empty, B].
                Address a = addresses.get(x);
                if (a.isEmpty()) {
                    addresses.remove(x);
                } else {
                    break;
                }
            }
        }
        // Never null: the list is empty when no data was found.
        return addresses;
    }

    /**
     * use to show user-friendly message when VolleyError occurs.
     *
     * @return string error message
     */
    public static String getMessageForError(final VolleyError error, Resources callerResources) {
        String specificError;
        if (error instanceof TimeoutError) {
            specificError = callerResources.getString(R.string.volley_error_timeout);
        } else if (error instanceof NetworkError) {
            specificError = callerResources.getString(R.string.volley_error_network);
        } else if (error instanceof ParseError) {
            specificError = callerResources.getString(R.string.volley_error_parse);
        } else if (error instanceof ServerError) {
            // Server errors put the error's own localized message into the server-error template.
            specificError = String.format(callerResources.getString(R.string.volley_error_server), error.getLocalizedMessage());
        } else {
            String errorMessage;
            // Other errors reuse the server-error template, with the unknown-error text standing
            // in when the error has no message.
            errorMessage = error.getLocalizedMessage() != null ? error.getLocalizedMessage() : callerResources.getString(R.string.volley_error_unknown);
            specificError = String.format(callerResources.getString(R.string.volley_error_server), errorMessage);
        }
        return specificError;
    }

    public static long parseToLong(String valueToParse) {
        // A plain signed integer keeps its sign; anything else keeps only its digits, so "-1,200"
        // becomes 1200.
        if (!TextUtils.isEmpty(valueToParse) && valueToParse.matches("-?\\d+")) {
            // Digit strings beyond the long range make Long.parseLong throw NumberFormatException.
            return Long.parseLong(UIUtil.getValueOrZero(valueToParse));
        } else {
            return Long.parseLong(UIUtil.getValueOrZero(valueToParse.replaceAll("[^0-9]+", "")));
        }
    }

    public static long replaceNotDigitsLong(final String value) {
        // Every non-digit is dropped, including signs and decimal points, so "12.5" gives 125.
        return Long.parseLong(UIUtil.getValueOrZero(value.replaceAll("[^0-9]+", "")));
    }

    public static long replaceNotDigitsLongNew(final String value) {
        // Differs from replaceNotDigitsLong only in passing the stripped digits through
        // UIUtil.getValueOrMinusOne instead of getValueOrZero.
        return Long.parseLong(UIUtil.getValueOrMinusOne(value.replaceAll("[^0-9]+", "")));
    }

    public static void restartApplication(boolean skipMobileSelectionScreen, Activity act) {
        Intent i = new Intent(act, ProspectsLogin.class);
        // These flags start the login screen as the root of a new task and clear the existing back
        // stack, and the caller is then finished.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra is only added when true, so its absence stands for false.
        if (skipMobileSelectionScreen) {
            i.putExtra(ProspectsLogin.IntentKey.SKIP_PUBLIC_WELCOME_SCREEN.getKey(), skipMobileSelectionScreen);

        }
        act.startActivity(i);
        act.finish();
    }
}
