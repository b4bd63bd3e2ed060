/*
 * updateAppBadgeCount sums the three counters of the shared BadgeController and calls
 * removeAppBadgeCount only when the sum is zero or less, taking the Context from Koin so that
 * callers need none.
 */
package com.alsavia.ui.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.alsavia.ui.common.controller.badge.BadgeController;

import org.koin.java.KoinJavaComponent;

/**
 * The badge of the app icon. Launchers draw it from the app's notifications, so the badge is
 * cleared by removing them; it is cleared when no count is left.
 */
public class BadgeUtil {

    /** Clears the app icon badge once the badge counts (unread notes, new leads, suggestions) are all read. */
    public static void updateAppBadgeCount() {
        BadgeController badgeController = BadgeController.getInstance();
        // For example, counts of 0, 2 and 0 give 2, and the badge is left as it is.
        int count = badgeController.getUnreadNoteBadgeController().getCount()
                + badgeController.getNewLeadBadgeController().getCount()
                + badgeController.getMyAgentSuggestedBadgeController().getCount();
        if (count <= 0) {
            removeAppBadgeCount(KoinJavaComponent.<Context>inject(Context.class).getValue());
        }
    }

    /** Removes the app icon badge. */
    public static void removeAppBadgeCount(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification of the app, not only those behind the badge.
            notificationManager.cancelAll();
        }
    }
}
