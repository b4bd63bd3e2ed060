/*
 * Holds one UpdateContacts result — the request, the id mapping and the ids the service did not
 * have — as a single value. The fields are set only in the constructor and have no setters, and
 * each getter returns the same reference that was passed in.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.List;
import java.util.Map;

public class UpdateContactsResponse {
    private GetRequest m_request;
    private Map<String, String> m_mappingIds;
    private List<String> m_NonExistingIds;

    public UpdateContactsResponse(GetRequest request, Map<String, String> mappingIds, List<String> nonExistingIds) {
        m_request = request;

        m_mappingIds = mappingIds;

        m_NonExistingIds = nonExistingIds;

    }

    public GetRequest getRequest() {
        return m_request;
    }

    public Map<String, String> getMappingIds() {
        return m_mappingIds;
    }

    public List<String> getNonExistingIds() {
        return m_NonExistingIds;
    }
}
