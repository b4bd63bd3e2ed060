/*
 * Wraps one count stored under its filter's key in the shared badge preferences, plus a list of
 * listeners. updateCount writes the value and can notify the listeners. refreshCount either
 * replays the stored value or queues a GetBadgeCount request for this filter alone, when forced or
 * when nothing is stored yet. The response handlers here do nothing with the result, so a fresh
 * count reaches listeners only through an updateCount call with notify set.
 */
package com.alsavia.ui.common.controller.badge;

import android.content.SharedPreferences;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.network.GetBadgeCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps one badge count (new leads, unread notes, contacts, suggested listings), saved in the badge
 * preferences, and hands it to the registered callbacks. A forced refresh asks the server with
 * GetBadgeCount, whose response updates the count through BadgeController.
 */
public class BaseBadgeController {

    /**
     * Receives the count each time it is refreshed.
     */
    public interface OnRefreshCountCallback {
        void onRefreshCount(int count);
    }

    private final SharedPreferences mPreferences;
    private final GetBadgeCount.BadgeFilter mBadgeFilter;
    /**
     * Kept in registration order; addOnRefreshCountCallback refuses duplicates.
     */
    private final List<OnRefreshCountCallback> mCallbacks = new ArrayList<>();

    BaseBadgeController(SharedPreferences preferences, GetBadgeCount.BadgeFilter badgeFilter) {
        mPreferences = preferences;
        mBadgeFilter = badgeFilter;
    }

    /**
     * @return the last known count, 0 when none is known
     */
    public int getCount() {
        return mPreferences.getInt(mBadgeFilter.getKey(), 0);
    }

    /**
     * Saves the count, and hands it to the callbacks when notify is true.
     */
    public void updateCount(int count, boolean notify) {
        mPreferences.edit().putInt(mBadgeFilter.getKey(), count).apply();
        if (notify) {
            notifyCallbacks(count);
        }
    }

    public void refreshCount() {
        refreshCount(false);
    }

    /**
     * Hands the saved count to the callbacks; when forced, or when no count is saved yet, asks the
     * server for it instead, if the app can send the request.
     */
    public void refreshCount(boolean force) {
        // contains tells a saved 0 apart from no value: a stored 0 is replayed, while a missing
        // key leads to the request. If the request can't be sent, listeners hear nothing.
        if (!force && mPreferences.contains(mBadgeFilter.getKey())) {
            notifyCallbacks(getCount());
        } else if (GetBadgeCount.canSendBadgeCount()) {
            // The request names only this controller's filter, not all four.
            GetBadgeCount request = new GetBadgeCount(Collections.singletonList(mBadgeFilter), new GetBadgeCount.Response() {
                @Override
                public boolean onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
                    // a background refresh shows no error dialog
                    return true;
                }

                @Override
                public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> badges) {
                    // GetBadgeCount has already updated the count
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(request);
        }
    }

    public void addOnRefreshCountCallback(OnRefreshCountCallback callback) {
        // The check uses the callback's equals, so a listener that registers twice is still
        // notified once.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeOnRefreshCountCallback(OnRefreshCountCallback callback) {
        mCallbacks.remove(callback);
    }

    private void notifyCallbacks(int count) {
        // Iterating over a copy lets a callback add or remove listeners while it is being notified
        // without a ConcurrentModificationException.
        for (OnRefreshCountCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onRefreshCount(count);
        }
    }
}
