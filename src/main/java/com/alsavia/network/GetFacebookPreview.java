/*
 * Asks the server to render a Facebook post preview for a user, post type and page, and delivers
 * the result as a decoded Bitmap. getExtension turns the three inputs into the parameter map,
 * converting the post type with the preview mapper. The listener takes the "preview" map from the
 * reply, decodes its Base64 "image64" string and builds the bitmap. An exception while reading the
 * string, decoding or delivering becomes a call to the subclass error hook with code -1; this
 * includes one thrown by the subclass's own onResponse.
 */
package com.alsavia.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.refvalues.facebook.mapper.AutoPostTypePreviewRemoteEntityMapper;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

public class GetFacebookPreview extends GetRequest {
    private static final String REQUEST_KEY = "getFacebookPreview";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "preview";
    private static final String JSON_IMAGE_BASE_64_KEY = "image64";

    public GetFacebookPreview(String uid, AutoPostType type, String pageName, Response response) {
        // Here the map is the third GetRequest argument and the second is null, the reverse of
        // GetContacts.
        super(REQUEST_KEY, null, getExtension(uid, type, pageName), null, response.getResponseListener());
    }

    public enum RequestKey {
        TYPE("typePost"),
        UID("uid"),
        PAGE_NAME("pageName");

        private final String key;

        RequestKey(String key) {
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
                // Cancelled requests skip both decoding and delivery.
                if (!request.isCanceled()) {
                    // This lookup sits outside the try block, so an exception it raises is not
                    // turned into the -1 error below.
                    Map<String, Object> preview = RemoteServiceUtil.getKeyValueAsMap(JSON_ROOT_ELEMENT, response);

                    try {
                        String imageBase64 = RemoteServiceUtil.getKeyValueAsString(JSON_IMAGE_BASE_64_KEY, preview);
                        byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
                        // BitmapFactory returns null instead of throwing when the bytes are not a
                        // decodable image. In that case onResponse receives a null bitmap and the
                        // catch is never reached.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        Response.this.onResponse(request, decodedByte);
                    } catch (Exception ignored) {
                        // This calls the subclass hook directly rather than the listener's error
                        // method. With the default hook, a decoding failure therefore shows no
                        // error dialog.
                        Response.this.onResponseWithError(request, -1, null, "Error while generating preview");
                    }

                }

            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, Bitmap bitmap);

    }

    private static Map<String, Object> getExtension(String uid, AutoPostType type, String pageName) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(RequestKey.UID.getKey(), uid);
        // A new mapper is built on each call, and its key is what the server receives under
        // typePost.
        String stringType = new AutoPostTypePreviewRemoteEntityMapper().toKey(type);
        extension.put(RequestKey.TYPE.getKey(), stringType);
        extension.put(RequestKey.PAGE_NAME.getKey(), pageName);
        return extension;
    }
}
