/*
 * Forwards new-message broadcasts with an OK result code to the listener given at construction,
 * along with the contact id and total unread count.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewMessageBroadcastReceiver extends BroadcastReceiver {

	private OnReceiveListener mOnReceiveListener;

	public interface OnReceiveListener {
        void onReceived(String msgId, int totalUnreadCount);
	}

	public NewMessageBroadcastReceiver(OnReceiveListener onReceiveListener) {
		mOnReceiveListener = onReceiveListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mOnReceiveListener == null) {
			return;
		}

		int resultCode = intent.getIntExtra(NewMessageBroadcast.IntentKey.RESULT_CODE.getKey(), Activity.RESULT_CANCELED);
		if (resultCode == Activity.RESULT_OK) {
			// The value handed on as msgId is the contact id extra, null when the sender omitted
			// it.
			String msgId = intent.getStringExtra(NewMessageBroadcast.IntentKey.CONTACT_ID.getKey());
			// A missing total count is reported as zero.
			int totalUnread = intent.getIntExtra(NewMessageBroadcast.IntentKey.TOTAL_UNREAD_COUNT.getKey(), 0);
			mOnReceiveListener.onReceived(msgId, totalUnread);
		}
	}
}
