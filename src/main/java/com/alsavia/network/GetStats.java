/*
 * Sends the getStats request and splits the returned "stats" array into two lists:
 * listing-category entries become StatListingType objects and the rest become Stat objects. Each
 * entry's type field decides which list it joins. The listener then passes both lists and the
 * response code to the subclass unless the request was canceled. Errors go first to the subclass,
 * which must implement onResponseWithError, and fall back to an error dialog.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Stat;
import com.alsavia.data.StatListingType;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetStats extends GetRequest
{
	private static final String REQUEST_KEY = "getStats";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
	private static final String JSON_ROOT_ELEMENT = "stats";
	private static final String JSON_LISTING_CATEGORY_ELEMENT = "catStat";

	public GetStats(Map<String, Object> params, Response response)
	{
		super(REQUEST_KEY, params, null, null, response.getResponseListener());
	}

	public static abstract class Response
	{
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
				List<Object> responseStatsArray = toArray(responseData.get(JSON_ROOT_ELEMENT));

				ArrayList<Stat> stats = new ArrayList<>();
				ArrayList<StatListingType> statsListingType = new ArrayList<>();

				if (responseStatsArray.size() > 0)
				{
					for (Object responseStats : responseStatsArray)
					{
						Map<String, Object> responseMap = (Map<String, Object>) responseStats;

						// The type comparison ignores case.
						if (JSON_LISTING_CATEGORY_ELEMENT.equalsIgnoreCase(RemoteServiceUtil.getKeyValueAsString(Stat.ResponseKey.TYPE.getKey(), responseMap)))
						{
							// get the listing type values (a single value or a list)
							Object listingTypesObj = responseMap.get(Stat.ResponseKey.VALUES.getKey());
							// An entry with no values field adds nothing. A single value gives one
							// StatListingType, and a list gives one per element, all sharing the
							// entry's listing ids. For example, values [a, b] with ids [x] yields
							// two objects, both carrying [x].
							if (listingTypesObj != null)
							{
								List<Object> listingIds = toArray(RemoteServiceUtil.getKeyValueAsList(Stat.ResponseKey.LISTING_IDS.getKey(), responseMap));
								if (listingTypesObj instanceof List)
								{
									List<Object> listingTypesList = toArray(listingTypesObj);
									for (Object listingType : listingTypesList)
									{
										statsListingType.add(new StatListingType(listingType, listingIds));
									}
								}
								else
								{
									statsListingType.add(new StatListingType(listingTypesObj, listingIds));
								}
							}
						}
						else if (new Stat(responseStats).getType() != null)
						{
							stats.add(new Stat(responseStats));
						}
					}
				}

				if (!request.isCanceled())
				{
					// Both lists are passed even when empty, so the subclass is also called for an
					// empty stats array.
					Response.this.onResponse(request, stats, statsListingType, responseCode);
				}
			}
		};

		public ResponseListener getResponseListener()
		{
			return responseListener;
		}

		public abstract boolean onResponseWithError(GetRequest request, int responseCode, String requestKey, String response);

		public abstract void onResponse(GetRequest request, ArrayList<Stat> stats, ArrayList<StatListingType> statsListingType, int requestResponseCode);
	}
}
