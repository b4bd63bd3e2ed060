/*
 * Builds the new-message broadcast intent with an OK result code, the total unread count and, when
 * non-empty, a contact id.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class NewMessageBroadcast extends Intent {

	public static String BROADCAST_ACTION = "com.alsavia.broadcast.new_message";

	public NewMessageBroadcast(String contactId, int totalUnreadCount) {
		super(BROADCAST_ACTION);
		putExtra(IntentKey.RESULT_CODE.getKey(), Activity.RESULT_OK);
		// An empty or null contact id is omitted, and the receiver then reads it as null.
		if (!TextUtils.isEmpty(contactId)) {
			putExtra(IntentKey.CONTACT_ID.getKey(), contactId);
		}
		putExtra(IntentKey.TOTAL_UNREAD_COUNT.getKey(), totalUnreadCount);
	}

	public enum IntentKey {
		RESULT_CODE("result_code"),
		CONTACT_ID("contact_id"),
		TOTAL_UNREAD_COUNT("total_unread_count");

		String key;

		IntentKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}
}
