/*
 * Shared base for the two listing-sending requests. It fixes the "sendListings" request key, gives
 * subclasses the response key and the reply's JSON names, and takes its listener from whichever
 * Response subclass is passed in. Type maps each message format to the code string sent as the
 * "type" parameter.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.Map;

public abstract class SendListingsCommon extends GetRequest {

    protected static final String JSON_SUBJECT_ELEMENT = "subject";
    protected static final String JSON_CONTENT_ELEMENT = "content";

    private static final String REQUEST_KEY = "sendListings";
    protected static final String RESPONSE_KEY = "sendListingsResponse";


    public SendListingsCommon(Map<String, Object> extension, Response response) {
        // getResponseListener is called during construction, so response must not be null.
        super(REQUEST_KEY, null, extension, null, response.getResponseListener());
    }

    public abstract static class Response {

        public abstract GetRequest.ResponseListener getResponseListener();
    }

    public enum Type {
        HTML("0"),
        SMS("1"),
        TEXT("2");

        private final String key;

        Type(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
