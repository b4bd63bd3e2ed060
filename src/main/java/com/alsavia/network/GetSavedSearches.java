/*
 * Sends the getSavedSearches request and hands the caller a filtered, sorted list of SavedSearch
 * objects. The listener keeps only entries whose id carries the prefix for the chosen mode, orders
 * them newest first with the description as tie-breaker, and delivers them unless the request was
 * canceled. The mode flag lives on the Response object: it is stored when the constructor fetches
 * the listener and read when the reply arrives.
 */
package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.SavedSearch;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GetSavedSearches extends GetRequest
{
	private static final String REQUEST_KEY = "getSavedSearches";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
	private static final String JSON_ROOT_ELEMENT = "savedSearch";
	private static final String SAVED_SEARCH_PREFIX_MATRIX = "m_";
	private static final String SAVED_SEARCH_PREFIX_PROSPECTS = "p_";

	public GetSavedSearches(Map<String, Object> params, Response response, boolean isMatrix)
	{
		super(REQUEST_KEY, null, params, null, response.getResponseListener(isMatrix));
	}

	/**
	 * Same as passing isMatrix false, so only ids beginning with "p_" survive the filter.
	 */
	public GetSavedSearches(Map<String, Object> params, Response response)
	{
		super(REQUEST_KEY, null, params, null, response.getResponseListener(false));
	}

	public enum RequestKey
	{
		CONTACT_ID("contactId"),
		SAVED_SEARCH_ID("savedSearchId");

		private final String key;

		RequestKey(String key)
		{
			this.key = key;
		}

		public String getKey()
		{
			return key;
		}
	}

	public static abstract class Response
	{
		/**
		 * Read by isFiltered at response time, so it holds whatever the latest getResponseListener
		 * call stored on this Response instance.
		 */
		private boolean isMatrix = false;
		private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY)
		{

			@Override
			public void onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
			{

				boolean handled = Response.this.onResponseWithError(request, responseCode, requestKey, response);
				if (!handled)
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
				List<Object> savedSearchesList = toArray(responseData.get(JSON_ROOT_ELEMENT));
				ArrayList<SavedSearch> savedSearches = new ArrayList<>();
				if (savedSearchesList.size() > 0)
				{
					for (Object savedSearch : savedSearchesList)
					{
						Map<String, Object> resultsMap = (Map<String, Object>) savedSearch;
						String id = RemoteServiceUtil.getKeyValueAsString(SavedSearch.DataKey.ID.getKey(), resultsMap);

						// Filter out the results we don't need.
						if (!isFiltered(id))
						{
							savedSearches.add(new SavedSearch(savedSearch));
						}
					}

					// Later lastModified sorts first. If search1 is earlier than search2 the
					// comparator returns 1, which places search2 ahead. Equal or missing dates
					// fall through to comparing descriptions with UIUtil.STRING_COMPARATOR, and a
					// missing description makes the pair compare equal.
					Collections.sort(savedSearches, (search1, search2) ->
					{
						if (search1.getLastModified() != null && search2.getLastModified() != null)
						{
							if (search1.getLastModified().before(search2.getLastModified()))
							{
								return 1;
							}
							else if (search1.getLastModified().after(search2.getLastModified()))
							{
								return -1;
							}
						}

						if (search1.getDescription() != null && search2.getDescription() != null)
						{
							return UIUtil.STRING_COMPARATOR.compare(search1.getDescription(), search2.getDescription());
						}

						return 0;
					});
				}

				if (!request.isCanceled())
				{
					Response.this.onResponse(request, savedSearches);
				}
			}
		};

		public ResponseListener getResponseListener(boolean isMatrix)
		{
			this.isMatrix = isMatrix;

			return responseListener;
		}

		/**
		 * Returns true for entries to drop. A null or empty id is always dropped. Otherwise the id
		 * is kept only when its prefix matches the mode: "m_7" is kept when isMatrix is true and
		 * dropped when it is false.
		 */
		private boolean isFiltered(String id)
		{
			if (TextUtils.isEmpty(id))
			{
				return true;
			}

			if (!isMatrix && id.startsWith(SAVED_SEARCH_PREFIX_PROSPECTS))
			{
				return false;
			}

			if (isMatrix && id.startsWith(SAVED_SEARCH_PREFIX_MATRIX))
			{
				return false;
			}

			return true;
		}

		public abstract void onResponse(GetRequest request, List<SavedSearch> savedSearches);

		/**
		 * Abstract here, so every subclass must decide whether it handles the error; returning
		 * false shows the default dialog when the request is not canceled.
		 */
		public abstract boolean onResponseWithError(GetRequest request, int responseCode, String requestKey, String response);
	}
}
