/*
 * Process-wide holder that opens one private preferences file and builds four BaseBadgeController
 * objects over it, each keyed by its own GetBadgeCount filter, so all counts live side by side in
 * that file. initInstance must run before getInstance, which otherwise returns null, and later
 * initInstance calls keep the first instance. After clearAllBadgeCache every controller reads 0,
 * and its next plain refreshCount asks the server when a request can be sent.
 */
package com.alsavia.ui.common.controller.badge;

import android.content.Context;
import android.content.SharedPreferences;

import com.alsavia.network.GetBadgeCount;

/**
 * Holds the badge controllers of the app (contacts, new leads, unread notes, suggested listings),
 * whose counts are kept in one preferences file. Initialise with initInstance.
 */
public class BadgeController {

    private static final String SHARED_PREFERENCES_BADGES = "badgeCounts";

    private static BadgeController mInstance = null;

    private final SharedPreferences mPreferences;
    private final BaseBadgeController mContactBadgeController;
    private final BaseBadgeController mNewLeadBadgeController;
    private final BaseBadgeController mUnreadNoteBadgeController;
    private final BaseBadgeController mMyAgentSuggestedBadgeController;

    private BadgeController(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_PREFERENCES_BADGES, Context.MODE_PRIVATE);
        mContactBadgeController = new BaseBadgeController(mPreferences, GetBadgeCount.BadgeFilter.CONTACTS_WITH_BADGE_COUNT);
        mNewLeadBadgeController = new BaseBadgeController(mPreferences, GetBadgeCount.BadgeFilter.NEW_LEADS_COUNT);
        mUnreadNoteBadgeController = new BaseBadgeController(mPreferences, GetBadgeCount.BadgeFilter.MESSAGES_UNREAD_COUNT);
        mMyAgentSuggestedBadgeController = new BaseBadgeController(mPreferences, GetBadgeCount.BadgeFilter.SUGGESTED_UNREAD_COUNT);
    }

    public static void initInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept so the static instance holds no activity.
            mInstance = new BadgeController(context.getApplicationContext());
        }
    }

    public static synchronized BadgeController getInstance() {
        return mInstance;
    }

    public BaseBadgeController getContactBadgeController() {
        return mContactBadgeController;
    }

    public BaseBadgeController getNewLeadBadgeController() {
        return mNewLeadBadgeController;
    }

    public BaseBadgeController getUnreadNoteBadgeController() {
        return mUnreadNoteBadgeController;
    }

    public BaseBadgeController getMyAgentSuggestedBadgeController() {
        return mMyAgentSuggestedBadgeController;
    }

    /**
     * Forgets every saved count, as when the user logs out.
     */
    public void clearAllBadgeCache() {
        // Registered callbacks are not told of the clear; they only see 0 on their next refresh.
        // apply writes to disk in the background, but reads see the cleared values at once.
        mPreferences.edit().clear().apply();
    }
}
