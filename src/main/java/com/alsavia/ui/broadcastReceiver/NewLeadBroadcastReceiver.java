/*
 * Forwards new-lead broadcasts to the listener given at construction, passing on the unread count.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewLeadBroadcastReceiver extends BroadcastReceiver {

	private OnReceiveListener mOnReceiveListener;

	public interface OnReceiveListener {
		void onReceived(int unreadLeadCount);
	}

	public NewLeadBroadcastReceiver(OnReceiveListener onReceiveListener) {
		mOnReceiveListener = onReceiveListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mOnReceiveListener == null) {
			return;
		}

		// Intents without an OK result code are ignored; a missing result code counts as canceled.
		int resultCode = intent.getIntExtra(NewLeadBroadcast.IntentKey.RESULT_CODE.getKey(), Activity.RESULT_CANCELED);
		if (resultCode == Activity.RESULT_OK) {
			// A missing count extra is reported as zero unread leads.
			int unreadLeadCount = intent.getIntExtra(NewLeadBroadcast.IntentKey.UNREAD_COUNT.getKey(), 0);
			mOnReceiveListener.onReceived(unreadLeadCount);
		}
	}
}
