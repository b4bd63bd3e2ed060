/*
 * Shows the alert dialogs used around Dexter permission requests. One is a rationale that
 * continues or cancels the pending request. Another handles permanently denied permissions and
 * leads to the app's system settings. The last is a plain notice. When the user declines in the
 * permanently-denied dialog, that dialog chains into the notice, first reporting the decline to
 * the tracker if an event was given.
 */
package com.alsavia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.PermissionToken;
import com.quanelor.data.tracker.PermissionActionValue;
import com.quanelor.data.tracker.PermissionTypeTrackingEvent;
import com.alsavia.DefaultApp;
import com.alsavia.R;

public abstract class PermissionUtil {

    public static void showPermissionRationale(Context context, @StringRes int messageResId, final PermissionToken token) {
        // OK continues the pending Dexter request. Dismissing with back or by tapping outside
        // cancels it, so the token is answered whichever of these ways the user leaves.
        new MaterialAlertDialogBuilder(context)
                .setMessage(messageResId)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> token.continuePermissionRequest())
                .setOnCancelListener(dialog -> token.cancelPermissionRequest())
                .show();
    }

    // Show alert dialog with button to go to app settings, allowing user to grant the permission manually
    public static void showPermissionRationaleWhenDontAskAgain(final Activity activity,
                                                               @StringRes int messageResId,
                                                               @StringRes int denyPermanentlyMessageResId,
                                                               int requestCode,
                                                               @Nullable PermissionTypeTrackingEvent trackingEvent) {
        // Not cancelable, so the user must pick Settings or Cancel.
        new MaterialAlertDialogBuilder(activity)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(R.string.common_go_to_settings, (dialog, which) -> {
                    // Opens this app's details page in system settings, and the result comes back
                    // to the activity under requestCode.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // The tracker is told DECLINED_PERMANENTLY only when an event was supplied,
                    // while the follow-up notice is shown either way.
                    if (trackingEvent != null) {
                        DefaultApp.getTrackerController().onPermissionAsked(
                                trackingEvent,
                                PermissionActionValue.DECLINED_PERMANENTLY);
                    }
                    showPermissionNotActivatedDialog(activity, denyPermanentlyMessageResId);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    public static void showPermissionNotActivatedDialog(Context ctx, @StringRes int messageResId) {
        new MaterialAlertDialogBuilder(ctx)
                .setMessage(messageResId)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
