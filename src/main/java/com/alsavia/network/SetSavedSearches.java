/*
 * Batches adds, updates and deletes of saved searches into one "setSavedSearches" request. Its
 * "savedSearches" list holds one map per search, with all adds first, then updates, then deletes.
 * The reply list is parsed back into SavedSearch objects and split into updated searches, added
 * searches and deleted ids, which the Response subclass receives only while the request is live.
 * permDelete is kept on the request object and is not written into the request body, so response
 * handlers read it through isPermDelete.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.SavedSearch;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds, updates and deletes saved searches on the server
 */
public class SetSavedSearches extends GetRequest {

    public static final String RESPONSE_KEY = "setSavedSearchesResponse";

    public static final String JSON_ROOT_ELEMENT = "savedSearches";

    public static final String REQUEST_KEY = "setSavedSearches";
    /**
     * Set only by the constructor and never sent to the service; a handler holding the request
     * reads it back through isPermDelete.
     */
    private boolean permDelete;

    /**
     * Same as the full constructor with permDelete false.
     */
    public SetSavedSearches(List<SavedSearch> toAdd, List<SavedSearch> toUpdate, List<SavedSearch> toDelete, Response listener) {
        this(toAdd, toUpdate, toDelete, false, listener);
    }

    public SetSavedSearches(List<SavedSearch> toAdd, List<SavedSearch> toUpdate, List<SavedSearch> toDelete, boolean permDelete, Response listener) {
        // The body is built before permDelete is assigned and does not depend on it.
        super(REQUEST_KEY, null, getExtension(toAdd, toUpdate, toDelete), null, listener.getResponseListener());

        this.permDelete = permDelete;
    }

    /**
     * Generates the extension on post
     */
    private static Map<String, Object> getExtension(List<SavedSearch> toAdd, List<SavedSearch> toUpdate, List<SavedSearch> toDelete) {
        // Any of the three lists may be null and is then skipped; if all three are null, the
        // request carries an empty "savedSearches" list.
        ArrayList<Map<String, Object>> requestList = new ArrayList<>();

        setRequestParamsForAdding(requestList, toAdd);
        setRequestParamsForUpdating(requestList, toUpdate);
        setRequestParamsForDeleting(requestList, toDelete);

        final Map<String, Object> map = new HashMap<>();
        map.put(JSON_ROOT_ELEMENT, requestList);

        return map;
    }

    public boolean isPermDelete() {
        return permDelete;
    }

    /**
     * New searches are sent without the server id so they are not matched to an existing search,
     * while the local id stays in the map.
     */
    private static void setRequestParamsForAdding(List<Map<String, Object>> requestList, List<SavedSearch> savedSearchList) {
        if (savedSearchList != null) {
            for (SavedSearch savedSearch : savedSearchList) {
                Map<String, Object> serviceObject = savedSearch.toServiceObject();
                serviceObject.put(SavedSearch.DataKey.LOCAL_ID.getKey(), serviceObject.get(SavedSearch.DataKey.LOCAL_ID.getKey()));
                serviceObject.remove(SavedSearch.DataKey.ID.getKey());
                requestList.add(serviceObject);
            }
        }
    }

    /**
     * Updates send the full service object unchanged, server id included.
     */
    private static void setRequestParamsForUpdating(List<Map<String, Object>> requestList, List<SavedSearch> savedSearchList) {
        if (savedSearchList != null) {
            for (SavedSearch savedSearch : savedSearchList) {
                Map<String, Object> serviceObject = savedSearch.toServiceObject();
                requestList.add(serviceObject);
            }
        }
    }

    /**
     * A delete sends only the id and toDelete = true, with none of the search's other fields.
     */
    private static void setRequestParamsForDeleting(List<Map<String, Object>> requestList, List<SavedSearch> savedSearchList) {
        if (savedSearchList != null) {
            for (SavedSearch savedSearch : savedSearchList) {
                Map<String, Object> map = new HashMap<>();
                map.put(SavedSearch.DataKey.ID.getKey(), savedSearch.getId());
                map.put(SavedSearch.DataKey.TO_DELETE.getKey(), Boolean.TRUE);
                requestList.add(map);
            }
        }
    }

    public enum ResponseKey {
        LOCAL_ID("tempId"),
        TO_DELETE("toDelete");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RequestKey {
        LOCAL_ID("tempId"),
        TO_DELETE("toDelete");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {

        private GetRequest.ResponseListener responseListener =
                new GetRequest.ResponseListener(RESPONSE_KEY) {

                    @Override
                    public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                        // First give the caller an opportunity to handle the error
                        if (!Response.this.onResponseWithError(request, errorCode, errorTitle,
                                errorMessage)) {
                            // Unhandled by the caller so use the default behavior, but only if the
                            // caller hasn't canceled the request like they might do when the
                            // Activity is finishing.
                            if (!request.isCanceled()) {
                                ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onResponse(GetRequest request, Map<String, Object> responseMap, int statusCode) {
                        // The "savedSearches" value of the reply is turned into a list, and each
                        // element becomes one SavedSearch.
                        ArrayList<Object> response = toArray(responseMap.get(JSON_ROOT_ELEMENT));

                        List<SavedSearch> updateList = new ArrayList<>();
                        List<SavedSearch> addList = new ArrayList<>();
                        List<String> deleteIdList = new ArrayList<>();

                        // Each entry goes to one list at most, tested in order: toDelete TRUE puts
                        // its id in deleteIdList; otherwise a non-null local id puts it in
                        // updateList; otherwise a null toDelete puts it in addList. An entry with
                        // toDelete FALSE and no local id matches none of these and is dropped. For
                        // example, an entry with toDelete true and id "7" adds "7" to deleteIdList
                        // even if it also has a local id.
                        if (response.size() > 0) {
                            for (Object obj : response) {
                                SavedSearch savedSearch = new SavedSearch(obj);
                                if (Boolean.TRUE.equals(savedSearch.getToDelete())) {
                                    deleteIdList.add(savedSearch.getId());
                                } else if (savedSearch.getLocalId() != null){
                                    updateList.add(savedSearch);
                                } else if (savedSearch.getToDelete() == null){
                                    addList.add(savedSearch);
                                }
                            }
                        }
                        // The lists are built even for a canceled request, but the subclass is
                        // called only while it is live.
                        if (!request.isCanceled()) {
                            Response.this.onResponse(request, updateList, addList, deleteIdList);
                        }
                    }
                };

        /**
         * The three lists are never null, but any of them may be empty.
         */
        public abstract void onResponse(GetRequest request, List<SavedSearch> updateList, List<SavedSearch> addList, List<String> deleteIdList);

        /**
         * This will be called if the service responded with an error code or the request timed out.
         * Return true if this has been handled or false to allow GetRequest to handle it with a
         * generic error dialog.
         */
        public abstract boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage);

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }
    }
}
