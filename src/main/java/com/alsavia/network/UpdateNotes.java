/*
 * Sends a caller-built note update and reports which note ids the server did not find. The
 * constructor only pairs the given body map with the request key and the Response's listener. On
 * success, the listener turns the "nonExistingNoteIds" values into strings and passes them, with
 * the queue count from the reply, to the subclass. Errors go through the overridable hook and then
 * an error dialog.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateNotes extends GetRequest {

    private static final String REQUEST_KEY = "updateNotes";
    private static final String RESPONSE_KEY = "updateNotesResponse";

    public enum RequestKey {
        CONTACT_ID("contactId"),
        ID("id"),
        AUTHOR("author"),
        NOTE("note"),
        NOTES("notes"),
        STATUS("status"),
        FLAG("flag");

        RequestKey(String key) {
            this.key = key;
        }

        private final String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * The extension is passed to the superclass unchanged, so its keys and shape are entirely the
     * caller's.
     */
    public UpdateNotes(Map<String, Object> extension, Response response) {
        super(UpdateNotes.REQUEST_KEY, null, extension, null, response.getResponseListener());
    }

    public enum ResponseKey {
        NON_EXISTING_NOTE_IDS("nonExistingNoteIds");

        ResponseKey(String key) {
            this.key = key;
        }

        private final String key;

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        private GetRequest.ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode,
                                            String message, String serverResponse) {
                // The subclass hook runs first, even for a cancelled request; returning true from
                // it suppresses the dialog.
                if (!Response.this.onResponseWithError(request, errorCode, message,
                        serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message,
                            serverResponse);
                }
            }

            @Override
            public void onResponse(GetRequest request,
                                   Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // For a cancelled request both callbacks are skipped: here directly, and on the
                // error path after the hook has run.
                if (!request.isCanceled()) {
                    // list of non existing note ids
                    List<String> nonExistingNoteIds = new ArrayList<>();
                    ArrayList<Object> noteIdsObject = toArray(result.get(ResponseKey.NON_EXISTING_NOTE_IDS.getKey()));
                    // Null ids are dropped and the others are kept as their text form, so a
                    // numeric id 7 arrives as "7".
                    for (Object noteId : noteIdsObject) {
                        if (null != noteId) {
                            nonExistingNoteIds.add(String.valueOf(noteId));
                        }
                    }

                    // numOfMsgsInHelionQueue is passed through untouched from the listener.
                    Response.this.onResponse(request, nonExistingNoteIds, numOfMsgsInHelionQueue);
                }
            }
        };

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * update the note job finished
         * @param request
         * @param nonExistingNoteIds note ids reported as non existing
         * @param numOfMsgsInHelionQueue
         */
        public abstract void onResponse(GetRequest request, List<String> nonExistingNoteIds, int numOfMsgsInHelionQueue);

        /**
         * a hook to provide a replacement error response handler for a given request
         * @param request
         * @param errorCode
         * @param errorMessage
         * @param serverResponse
         * @return true if the error response is successfully processed and no further processing is required
         */
        public boolean onResponseWithError(GetRequest request,
                                           int errorCode, String errorMessage, String serverResponse) {
            return false;
        }
    }
}
