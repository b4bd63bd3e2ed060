/*
 * Builds the new-lead broadcast intent, carrying an OK result code and the unread lead count
 * passed by the caller, which NewLeadBroadcastReceiver hands to its listener.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.Intent;

public class NewLeadBroadcast extends Intent {

	public static String BROADCAST_ACTION = "com.alsavia.broadcast.new_lead";

	public NewLeadBroadcast(int unreadCount) {
		super(BROADCAST_ACTION);
		putExtra(IntentKey.RESULT_CODE.getKey(), Activity.RESULT_OK);
		putExtra(IntentKey.UNREAD_COUNT.getKey(), unreadCount);
	}

	public enum IntentKey {
		RESULT_CODE("result_code"),
		UNREAD_COUNT("unread_count");

		String key;

		IntentKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}
}
