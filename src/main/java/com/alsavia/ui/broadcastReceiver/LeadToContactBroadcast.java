/*
 * Builds the lead-to-contact broadcast intent: a fixed action string plus a result-code extra set
 * to OK, which the matching receiver requires before acting.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.Intent;

public class LeadToContactBroadcast extends Intent {

	public static String BROADCAST_ACTION = "com.alsavia.broadcast.lead_to_contact";

	public LeadToContactBroadcast() {
		super(BROADCAST_ACTION);
		putExtra(IntentKey.RESULT_CODE.getKey(), Activity.RESULT_OK);
	}

	public enum IntentKey {
		RESULT_CODE("result_code");

		String key;

		IntentKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}
}
