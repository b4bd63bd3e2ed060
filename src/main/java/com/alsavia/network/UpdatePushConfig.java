/*
 * Builds and queues-ready the "setPushConfig" GET request that sends a PushConfig to the server,
 * nesting the config's set fields under a "config" element in the request extension. The
 * constructor passes that extension and the listener held by a Response subclass to GetRequest.
 * Response adapts the raw listener callbacks for callers. On error it shows an error dialog unless
 * the subclass handles the error or the request was canceled. On success it forwards the call only
 * when the request is not canceled, and it drops the response data.
 */
package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.PushConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class UpdatePushConfig extends GetRequest
{
    private static final String REQUEST_KEY = "setPushConfig";
    /**
     * Evaluates to "setPushConfigResponse" and keys the listener created in Response.
     */
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "config";

    public UpdatePushConfig (PushConfig config, Response response)
    {
        // The Response must already exist, because its listener is read here. config must be
        // non-null, because getExtension reads it before the request is built.
        super(REQUEST_KEY, null, getExtension(config), true, null, response.getResponseListener());
    }

    /**
     * Only fields the config actually carries are written. A config with no tokens and no levels
     * therefore sends an empty "config" object.
     */
    private static Map<String, Object> getExtension (PushConfig config)
    {
        Map<String, Object> extension = new HashMap<>();

        Map<String, Object> map = new HashMap<>();
        // The device token entry is written when either token is non-empty. For example, with a
        // null current token and a previous token "abc", both keys are sent: the current one
        // through DataUtil.getValueOrEmpty, and the previous one as "abc".
        if (!TextUtils.isEmpty(config.getDeviceToken()) || !TextUtils.isEmpty(config.getPreviousDeviceToken()))
        {
            map.put(PushConfig.DataKey.DEVICE_TOKEN.getKey(), DataUtil.getValueOrEmpty(config.getDeviceToken()));
        }

        if (!TextUtils.isEmpty(config.getPreviousDeviceToken()))
        {
            map.put(PushConfig.DataKey.PREVIOUS_DEVICE_TOKEN.getKey(), config.getPreviousDeviceToken());
        }
        // Each category's level is sent by its key. A null level leaves that category out of the
        // request.
        if (config.getMessagesNotificationLevel() != null)
        {
            map.put(PushConfig.DataKey.MESSAGES.getKey(), config.getMessagesNotificationLevel().getKey());
        }
        if (config.getLeadsNotificationLevel() != null)
        {
            map.put(PushConfig.DataKey.LEADS.getKey(), config.getLeadsNotificationLevel().getKey());
        }
        if (config.getFavoritesNotificationLevel() != null)
        {
            map.put(PushConfig.DataKey.FAVORITES.getKey(), config.getFavoritesNotificationLevel().getKey());
        }
        if (config.getSuggestedNotificationLevel() != null)
        {
            map.put(PushConfig.DataKey.SUGGESTED.getKey(), config.getSuggestedNotificationLevel().getKey());
        }

        // The inner map is nested under "config" even when it is empty, so the extension always
        // has exactly this one entry.
        extension.put(JSON_ROOT_ELEMENT, map);
        return extension;
    }

    /**
     * Subclasses must implement onResponse and may override onResponseWithError. The listener is
     * created with each instance and bound to that instance's overrides.
     */
    public static abstract class Response
    {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY)
        {
            @Override
            public void onResponseWithError (GetRequest request, int responseCode, @Nullable String responseMessage, @Nullable String origin)
            {
                // When the overridable hook returns true, the dialog is suppressed. A canceled
                // request also shows no dialog.
                if (!Response.this.onResponseWithError(request, responseCode, responseMessage, origin) && !request.isCanceled())
                {
                    ErrorDialogs.showErrorDialog(responseCode, responseMessage, origin);
                }
            }
            
            @Override
            public void onResponse (GetRequest request, Map<String, Object> data, int responseCode)
            {
                // The response map and code are not passed on. Callers learn only that a
                // non-canceled request succeeded.
                if (!request.isCanceled())
                {
                    Response.this.onResponse(request);
                }
            }
        };
        
        public boolean onResponseWithError(GetRequest request, int responseCode, @Nullable String responseMessage, @Nullable String origin)
        {
            // The default false lets the listener show the error dialog.
            return false;
        }
        
        public abstract void onResponse (GetRequest request);
        
        public ResponseListener getResponseListener ()
        {
            return responseListener;
        }
    }
}
