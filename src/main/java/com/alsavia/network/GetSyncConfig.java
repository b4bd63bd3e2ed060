/*
 * Sends the getSyncConfig request, which takes no parameters. It builds a SyncConfig from the
 * reply's "config" element, stores it in the settings, then hands it to the subclass. A canceled
 * request neither saves nor delivers anything. Errors go to the subclass first and fall back to an
 * error dialog.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.SyncConfig;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Map;

/**
 * Retrieves the sync configuration and saves it in the settings.
 */
public class GetSyncConfig extends GetRequest
{
	private static final String REQUEST_KEY = "getSyncConfig";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
	private static final String JSON_ROOT_ELEMENT = "config";

	public GetSyncConfig(Response response)
	{
		super(REQUEST_KEY, null, null, null, response.getResponseListener());
	}

	public static abstract class Response
	{
		private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY)
		{
			@Override
			public void onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
			{
				boolean handled = Response.this.onResponseWithError(request, responseCode, requestKey, response);
				if (handled == false)
				{
					if (!request.isCanceled())
					{
						ErrorDialogs.showErrorDialog(responseCode, requestKey, response);
					}
				}
			}

			@Override
			public void onResponse(GetRequest request, Map<String, Object> responseData, int responseCode)
			{
				if (!request.isCanceled())
				{
					SyncConfig syncConfig = new SyncConfig(responseData.get(JSON_ROOT_ELEMENT));
					// Saving happens before the callback, so code in onResponse that reads the
					// settings already sees the new configuration.
					SettingsHelper.saveSyncConfig(syncConfig);
					Response.this.onResponse(request, syncConfig);
				}
			}
		};

		public ResponseListener getResponseListener()
		{
			return responseListener;
		}

		/**
		 * The default leaves errors unhandled, which shows the dialog; override and return true to
		 * suppress it.
		 */
		public boolean onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
		{
			return false;
		}

		public abstract void onResponse(GetRequest request, SyncConfig syncResponse);
	}
}
