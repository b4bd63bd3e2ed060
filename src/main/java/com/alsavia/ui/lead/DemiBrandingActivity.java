/*
 * Relaunches ProspectsLogin as the root of a fresh task and then finishes itself. Since onCreate
 * passes null, no scanned-code extra is attached.
 */
package com.alsavia.ui.lead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alsavia.ui.login.ProspectsLogin;

public class DemiBrandingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.restartApplication(null);
	}


	private void restartApplication(String scannedCode) {
		Intent myIntent = new Intent(getApplicationContext(), ProspectsLogin.class);
		// The new-task and clear-task flags remove the activities already in the task, so login
		// becomes the only screen left.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		if (!TextUtils.isEmpty(scannedCode)) {
			myIntent.putExtra(ProspectsLogin.IntentKey.PUBLIC_LOGIN_SCANNED_CODE.getKey(), scannedCode);
		}
		startActivity(myIntent);
		finish();
	}
}
