/*
 * Holds the request and the three id lists produced by DeleteContacts.Response, in the same order
 * as its callback parameters. The constructor stores the references it receives, and the getters
 * return them unchanged.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.List;

public class DeleteContactsResponse {

    private GetRequest mRequest;
    private List<String> mLinkedToDataIds;
    private List<String> mNonExistingIds;
    private List<String> mNonDeletableIds;

    /**
     * The last parameter has the same name as the field, so the assignment below needs this. to
     * reach the field.
     */
    public DeleteContactsResponse(GetRequest request, List<String> linkedToDataIds, List<String> nonExistingIds, List<String> mNonDeletableIds) {

        mRequest = request;
        mLinkedToDataIds = linkedToDataIds;
        mNonExistingIds = nonExistingIds;
        this.mNonDeletableIds = mNonDeletableIds;

    }

    public GetRequest getRequest() {
        return mRequest;
    }

    public List<String> getLinkedToDataIds() {
        return mLinkedToDataIds;
    }

    public List<String> getNonExistingIds() {
        return mNonExistingIds;
    }

    public List<String> getNonDeletableIds() {
        return mNonDeletableIds;
    }

}
