/*
 * Holds the request and the two id maps that AddContacts.Response delivers, so they can be passed
 * on as one value. The constructor stores the references it receives, and the getters return them
 * unchanged.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.Map;

public class AddContactsResponse {

    private GetRequest mRequest;
    private Map<String, String> mMappingIds;
    private Map<String, String> mMappingExistingIds;

    public AddContactsResponse(GetRequest request, Map<String, String> mappingIds, Map<String, String> mappingExistingIds) {

        mRequest = request;
        mMappingIds = mappingIds;
        mMappingExistingIds = mappingExistingIds;

    }

    public GetRequest getRequest() {
        return mRequest;
    }

    public Map<String, String> getMappingIds() {
        return mMappingIds;
    }

    public Map<String, String> getMappingExistingIds() {
        return mMappingExistingIds;
    }

}
