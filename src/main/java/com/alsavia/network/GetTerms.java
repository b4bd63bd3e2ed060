/*
 * Sends the parameterless getTerms request and delivers the terms text and version to the subclass
 * as a two-element String array. A missing field becomes an empty string rather than being left
 * unset.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Map;

public class GetTerms extends GetRequest
{
	private static final String REQUEST_KEY = "getTerms";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
	private static final String TERMS_TEXT = "content";
	private static final String TERMS_VERSION = "version";

	public GetTerms(Response response)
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
				// Index 0 holds the text and index 1 the version, so a reply carrying only version
				// 3 yields ["", "3"].
				String[] termsArray = new String[2];

				// Get the terms text
				if (responseData.get(TERMS_TEXT) != null)
				{
					// Values are converted with toString, so a numeric version arrives in its
					// string form.
					termsArray[0] = responseData.get(TERMS_TEXT).toString();
				}
				else
				{
					termsArray[0] = "";
				}

				// Get the terms version
				if (responseData.get(TERMS_VERSION) != null)
				{
					termsArray[1] = responseData.get(TERMS_VERSION).toString();
				}
				else
				{
					termsArray[1] = "";
				}

				// Unlike the error path, this delivery does not check whether the request was
				// canceled.
				Response.this.onResponse(request, termsArray);
			}
		};

		public ResponseListener getResponseListener()
		{
			return responseListener;
		}

		public boolean onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
		{
			return false;
		}

		/**
		 * termsArray has length 2, in the order text then version.
		 */
		public abstract void onResponse(GetRequest request, String[] termsArray);
	}
}
