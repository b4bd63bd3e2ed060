/*
 * Builds the new-favorite broadcast intent, always carrying an OK result code and, when given, a
 * contact id and a favorite status.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quanelor.data.listing.FavoriteStatusType;

public class NewFavoriteBroadcast extends Intent {

    public static String BROADCAST_ACTION = "com.alsavia.broadcast.new_favorite";

    public NewFavoriteBroadcast(String contactId, FavoriteStatusType favoriteStatusType) {
        super(BROADCAST_ACTION);
        putExtra(IntentKey.RESULT_CODE.getKey(), Activity.RESULT_OK);
        // Empty or null contact ids are left out, so the receiver reads null for them.
        if (!TextUtils.isEmpty(contactId)) {
            putExtra(IntentKey.CONTACT_ID.getKey(), contactId);
        }
        // The status is stored as a Serializable extra, which the receiver casts back.
        if (favoriteStatusType != null) {
            putExtra(IntentKey.FAVORITE_STATUS.getKey(), favoriteStatusType);
        }
    }

    public enum IntentKey {
        RESULT_CODE("result_code"),
        CONTACT_ID("contact_id"),
        FAVORITE_STATUS("favorite_status");

        String key;

        IntentKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
