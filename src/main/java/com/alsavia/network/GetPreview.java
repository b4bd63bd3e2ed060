/*
 * Requests a server-rendered listing preview, plain or email, styled with three colours, and
 * returns the preview's URL and content. getExtension nests the colours under attributes.colors
 * and adds the listing id only when present; the map becomes the third GetRequest argument. The
 * listener reads the url and content strings from the reply and passes them on with the server
 * timestamp unless the request was cancelled. Errors go to the subclass hook first and otherwise
 * to the standard dialog.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

public class GetPreview extends GetRequest {
    private static final String REQUEST_KEY = "getPreview";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";

    public GetPreview(TypeKey type, String listingId, String colorHeader, String colorMain, String colorSecondary, Response response) {
        super(REQUEST_KEY, null, getExtension(type, listingId, colorHeader, colorMain, colorSecondary), null, response.getResponseListener());
    }

    private static Map<String, Object> getExtension(TypeKey type, String listingId, String colorHeader, String colorMain, String colorSecondary) {
        Map<String, Object> extension = new HashMap<>();

        // The resulting shape is {type, listingId when non-null, attributes: {colors: {header,
        // main, secondary}}}.
        extension.put(RequestKey.TYPE.getKey(), type.getKey());

        // A null listing id leaves the key out entirely rather than sending null.
        if (listingId != null) {
            extension.put(RequestKey.LISTING_ID.getKey(), listingId);
        }

        Map<String, Object> attributes = new HashMap<>();
        Map<String, Object> colors = new HashMap<>();

        // replaceAll treats "#" as a regex matching a literal hash and removes every one, so
        // "#1A2B3C" becomes "1A2B3C". A null colour throws NullPointerException before the request
        // is built.
        colors.put(RequestKey.ATTRIBUTES_COLOR_HEADER.getKey(), colorHeader.replaceAll("#", ""));
        colors.put(RequestKey.ATTRIBUTES_COLOR_MAIN.getKey(), colorMain.replaceAll("#", ""));
        colors.put(RequestKey.ATTRIBUTES_COLOR_SECONDARY.getKey(), colorSecondary.replaceAll("#", ""));

        attributes.put(RequestKey.ATTRIBUTES_COLOR.getKey(), colors);

        extension.put(RequestKey.ATTRIBUTES.getKey(), attributes);

        return extension;
    }

    /**
     * The key is the type sent on the wire: "listing" or "listingEmail".
     */
    public enum TypeKey {
        LISTING("listing"),
        EMAIL_LISTING("listingEmail");


        private final String key;

        TypeKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RequestKey {
        TYPE("type"),
        LISTING_ID("listingId"),
        ATTRIBUTES("attributes"),
        ATTRIBUTES_COLOR("colors"),
        ATTRIBUTES_COLOR_HEADER("header"),
        ATTRIBUTES_COLOR_MAIN("main"),
        ATTRIBUTES_COLOR_SECONDARY("secondary");


        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum ResponseKey {
        URL("url"),
        CONTENT("content");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                if (!Response.this.onResponseWithError(request, errorCode, errorTitle, errorMessage) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> response, int remoteTimeStamp) {
                if (!request.isCanceled()) {
                    // Both strings are read from the top level of the reply. Each one is whatever
                    // getKeyValueAsString yields for its key, including when that key is missing.
                    Response.this.onResponse(request, RemoteServiceUtil.getKeyValueAsString(ResponseKey.URL.getKey(), response), RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTENT.getKey(), response), remoteTimeStamp);
                }


            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, String url, String content, int remoteTimeStamp);
    }
}
