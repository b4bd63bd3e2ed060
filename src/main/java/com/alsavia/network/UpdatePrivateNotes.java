/*
 * Sends a batch of private notes, each attached to a listing or a contact, and reports which of
 * those targets the server did not find. The constructor turns the PrivateNote list into a JSON
 * array and wraps it under "notes" as the request body. On success, the listener uses one shared
 * helper to collect the non-existing contact ids and listing ids from the reply, then passes both
 * with the queue count to the subclass. Errors go through the overridable hook and then an error
 * dialog, unless the request was cancelled.
 */
package com.alsavia.network;

import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.PrivateNote;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePrivateNotes extends GetRequest {

    private static final String REQUEST_KEY = "updatePrivateNotes";
    private static final String RESPONSE_KEY = "updatePrivateNotesResponse";

    public static String NOTES_ROOT = "notes";

    public enum RequestKey {
        NOTE_ID("noteId"),
        CONTACT_ID("contactId"),
        LISTING_ID("listingId"),
        NOTE("note");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * getPrivateNotesJSONArray runs before getExtension because its array is that method's
     * argument.
     */
    public UpdatePrivateNotes(List<PrivateNote> privateNotes, Response response) {
        super(REQUEST_KEY, null, getExtension(getPrivateNotesJSONArray(privateNotes)), null, response.getResponseListener());
    }

    private static JSONArray getPrivateNotesJSONArray(List<PrivateNote> privateNotes) {
        JSONArray privateNotesArray = new JSONArray();
        // A null or empty list yields an empty array, which is still sent under "notes".
        if (privateNotes != null && privateNotes.size() > 0) {
            for (PrivateNote thisPrivateNote : privateNotes) {
                JSONObject privateNote = new JSONObject();
                try {
                    privateNote.put(RequestKey.NOTE_ID.getKey(), DataUtil.getValueOrEmpty(thisPrivateNote.getNoteId()));
                    privateNote.put(RequestKey.NOTE.getKey(), DataUtil.getValueOrEmpty(thisPrivateNote.getNote()));

                    // The note's getId value goes under listingId or contactId according to its
                    // type. Because equals is called on the constants, a type matching neither,
                    // including null, sends only noteId and note.
                    if (PrivateNote.Types.LISTING.equals(thisPrivateNote.getType())) {
                        privateNote.put(RequestKey.LISTING_ID.getKey(), thisPrivateNote.getId());
                    } else if (PrivateNote.Types.CONTACT.equals(thisPrivateNote.getType())) {
                        privateNote.put(RequestKey.CONTACT_ID.getKey(), thisPrivateNote.getId());
                    }

                    // This call is inside the try, so a note whose put throws is left out of the
                    // array rather than sent partly filled.
                    privateNotesArray.put(privateNote);
                } catch (JSONException ignore) {}
            }
        }

        return privateNotesArray;
    }

    /**
     * The body holds only this one key.
     */
    private static Map<String, Object> getExtension(JSONArray privateNotesArray) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(NOTES_ROOT, privateNotesArray);
        return extension;
    }

    public enum ResponseKey {
        NON_EXISTING_CONTACT_IDS("nonExistingContactIds"),
        NON_EXISTING_LISTING_IDS("nonExistingListingIds");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        private GetRequest.ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode,
                                            String message, String serverResponse) {
                // The hook runs before the cancellation check, so it also sees errors for
                // cancelled requests; only the dialog is skipped then.
                if (!Response.this.onResponseWithError(request, errorCode, message, serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message, serverResponse);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // A cancelled request gets no success callback.
                if (!request.isCanceled()){
                    List<String> nonExistingContactIds = getNonExistingIdsResponse(ResponseKey.NON_EXISTING_CONTACT_IDS.getKey(), result);
                    List<String> nonExistingListingIds = getNonExistingIdsResponse(ResponseKey.NON_EXISTING_LISTING_IDS.getKey(), result);

                    Response.this.onResponse(request, nonExistingContactIds, nonExistingListingIds, numOfMsgsInHelionQueue);
                }
            }
        };

        /**
         * Shared by both id lists: nulls are dropped and every other value is kept as its text, so
         * a reply of [12, null, "A7"] gives ["12", "A7"].
         */
        private List<String> getNonExistingIdsResponse(String key, Map<String, Object> result) {
            final List<String> nonExistingIds = new ArrayList<>();

            ArrayList<Object> idsObject = toArray(result.get(key));
            for (Object idObj : idsObject) {
                if (null != idObj) {
                    nonExistingIds.add(String.valueOf(idObj));
                }
            }

            return nonExistingIds;
        }

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * update the job finished
         * @param request
         * @param nonExistingContactIds contact ids reported as non existing
         * @param nonExistingListingIds listing ids reported as non existing
         * @param numOfMsgsInHelionQueue
         */
        public abstract void onResponse(GetRequest request, List<String> nonExistingContactIds, List<String> nonExistingListingIds, int numOfMsgsInHelionQueue);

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
