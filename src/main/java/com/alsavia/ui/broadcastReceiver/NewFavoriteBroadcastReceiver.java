/*
 * Forwards new-favorite broadcasts to the listener given at construction, passing the contact id
 * and status read from the intent's extras.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanelor.data.listing.FavoriteStatusType;

public class NewFavoriteBroadcastReceiver extends BroadcastReceiver {

	private OnReceiveListener mOnReceiveListener;

	public interface OnReceiveListener {
		void onReceived(String contactId, FavoriteStatusType status);
	}

	public NewFavoriteBroadcastReceiver(OnReceiveListener onReceiveListener) {
		mOnReceiveListener = onReceiveListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no listener, every broadcast is dropped before the extras are read.
		if (mOnReceiveListener == null) {
			return;
		}

		int resultCode = intent.getIntExtra(NewFavoriteBroadcast.IntentKey.RESULT_CODE.getKey(), Activity.RESULT_CANCELED);
		if (resultCode == Activity.RESULT_OK) {
			String contactId = intent.getStringExtra(NewFavoriteBroadcast.IntentKey.CONTACT_ID.getKey());
			// Both values are null when the sender left them out; the cast expects the
			// FavoriteStatusType written by NewFavoriteBroadcast.
			FavoriteStatusType statusType = (FavoriteStatusType) intent.getSerializableExtra(NewFavoriteBroadcast.IntentKey.FAVORITE_STATUS.getKey());
			mOnReceiveListener.onReceived(contactId, statusType);
		}
	}
}
