/*
 * Decides whether to fetch web messages from the server, reconciles the result with the local
 * database, then pushes the messages the database returns into mWebMessageList for observers.
 * refreshWebMessagesIfNeeded is the entry point: when the hourly sync is due it cancels any
 * pending request and queues a new GetMessages; otherwise it reads the database directly. On
 * success the callback syncs the database, stamps the last sync date and then publishes, in that
 * order. On error it only stamps the date. A static helper opens WebMessageActivity with a given
 * list.
 */
package com.alsavia.ui.message;

import android.content.Context;
import android.content.Intent;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.WebMessage;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.network.GetMessages;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Date;

public class WebMessageController {
    /**
     * Compared against the stored last sync date in mustDoServiceSync to throttle server fetches.
     */
    private final static long SYNC_INTERVAL_TIME = 3600000L; // 3600000ms = 1 hour
    /**
     * Subtracted from the current time to build the cutoff date passed to the database query in
     * getMessageListToShowFromDb.
     */
    private final static long VIEW_INTERVAL_TIME = 43200000L; // 43200000ms = 12 hours

    //LIVE-DATA
    public SingleLiveEvent<ArrayList<WebMessage>> mWebMessageList = new SingleLiveEvent<>();

    /**
     * Holds the queued request so cancelWebRequest can cancel it before a new one replaces it.
     */
    private GetMessages mGetMessages;

    public void refreshWebMessagesIfNeeded() {
        if (mustDoServiceSync()) {
            // Cancelling first means a late response from an older request hits the isCanceled
            // check in onResponse and neither writes the database nor publishes.
            cancelWebRequest();
            mGetMessages = new GetMessages(new GetMessages.Response() {
                @Override
                public boolean onResponseWithError(GetRequest request, int statusCode, String errorMessage, String detailedMessage) {
                    // A failed fetch still records the sync date, so the next attempt waits a full
                    // interval instead of retrying on every call.
                    SettingsHelper.saveWebMessageLastSyncDate(new Date());
                    return true;
                }

                @Override
                public void onResponse(GetRequest request, ArrayList<WebMessage> webMessages) {
                    // A request cancelled by a newer refresh is ignored here, so only the latest
                    // request changes the database.
                    if (!request.isCanceled()) {
                        syncWithLocalWebMessages(webMessages);
                        // The date is saved after the database sync and before reading it back, so
                        // the list published next reflects the server data.
                        SettingsHelper.saveWebMessageLastSyncDate(new Date());
                        showMessagesListIfNeeded();
                    }
                }
            });

            NetworkRequestHelper.getInstance().addToRequestQueue(mGetMessages);
        } else {
            showMessagesListIfNeeded();
        }
    }

    private void showMessagesListIfNeeded() {
        ArrayList<WebMessage> messages = getMessageListToShowFromDb();

        // An empty result posts nothing, so observers keep whatever they last received.
        if (messages.size() > 0) {
            mWebMessageList.postValue(messages);
        }
    }

    private boolean mustDoServiceSync() {
        Date lastSyncDate = SettingsHelper.getWebMessageLastSyncDate();
        if (lastSyncDate == null) {
            return true;
        } else {
            Date now = new Date();
            // The check uses <=, so a sync at 10:00:00 becomes due again at exactly 11:00:00; a
            // null date (never synced) is always due.
            if (lastSyncDate.getTime() + SYNC_INTERVAL_TIME <= now.getTime()) {
                return true;
            } else {
                return false;
            }
        }
    }

    private ArrayList<WebMessage> getMessageListToShowFromDb() {
        // For example, at 20:00 the cutoff is 08:00 the same day.
        Date viewedDate = new Date(new Date().getTime() - VIEW_INTERVAL_TIME);
        ArrayList<WebMessage> messages = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getInstance();

        // With no database instance the empty list built above is returned, which
        // showMessagesListIfNeeded then ignores.
        if (db != null) {
            messages = db.getAllWebMessage(false, viewedDate);
        }

        return messages;
    }

    private void syncWithLocalWebMessages(ArrayList<WebMessage> webMessages) {
        DatabaseHelper db = DatabaseHelper.getInstance();

        if (db != null) {
            // An empty server list is treated as the full state, so every local message is
            // deleted.
            if (webMessages.size() > 0) {
                // first update local messages
                // part one: update message from server
                ArrayList<WebMessage> localMessages = db.getAllWebMessage(true, null);
                boolean deleteNote;
                // Collects every local id, so part two inserts only server messages that had no
                // local copy. Example: local {1,2} and server {2,3} gives 1 deleted, 2 updated, 3
                // inserted.
                ArrayList<Long> existingLocalMessageIds = new ArrayList<>();

                for (WebMessage localMessage : localMessages) {
                    existingLocalMessageIds.add(localMessage.getId());
                    deleteNote = true;

                    for (WebMessage webMessage : webMessages) {
                        // Ids are compared with equals, which is also what contains uses in part
                        // two, so boxed values match by value.
                        if (localMessage.getId().equals(webMessage.getId())) {
                            // update all value that could change on server
                            localMessage.updateLocalWebMessage(webMessage);
                            db.updateWebMessage(localMessage); // update in db
                            deleteNote = false; // keep it
                        }
                    }

                    if (deleteNote) {
                        // local messages was not found on server, delete it
                        db.deleteWebMessage(localMessage.getId());
                    }
                }

                // part 2: insert new message from server in the database
                for (WebMessage webMessage : webMessages) {

                    if (!existingLocalMessageIds.contains(webMessage.getId())) {
                        // the message from the server was not found in the local database, insert it
                        db.createWebMessage(webMessage);
                    }
                }
            } else {
                // no remote messages
                // delete all local message
                db.deleteAllWebMessages();
            }
        }
    }

    /**
     * Static helper that needs only a Context; the list travels as an intent extra under
     * WebMessageActivity's key.
     */
    public static void showWebMessagesPopup(Context context, ArrayList<WebMessage> webMessages) {
        Intent intent = new Intent(context, WebMessageActivity.class);
        intent.putExtra(WebMessageActivity.IntentKey.WEB_MESSAGES_LIST.getKey(), webMessages);
        context.startActivity(intent);
    }

    private void cancelWebRequest() {
        // Clearing the field after cancelling lets a repeated call do nothing.
        if (mGetMessages != null) {
            mGetMessages.cancel();
            mGetMessages = null;
        }
    }
}
