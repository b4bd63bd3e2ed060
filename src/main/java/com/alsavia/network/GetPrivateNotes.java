/*
 * Builds and sends the getPrivateNotes GET request and turns its reply into a flat list of
 * PrivateNote objects. The caller subclasses Response, and its listener is passed to the
 * GetRequest constructor. On success the listener walks the note groups, copies each group's
 * listing id and type onto every note in that group, and calls the abstract onResponse unless the
 * request was canceled. On error the subclass may claim the error by returning true; otherwise an
 * error dialog is shown while the request is still live.
 */
package com.alsavia.network;

import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.PrivateNote;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetPrivateNotes extends GetRequest
{
	private static final String REQUEST_KEY = "getPrivateNotes";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
	private static final String JSON_ROOT_ELEMENT = "privateNotes";

	public GetPrivateNotes(Map<String, Object> params, Response response)
	{
		// Only the listener is handed to the request; the Response object stays reachable through
		// it because the anonymous listener is an inner class of Response.
		super(REQUEST_KEY, params, null, null, response.getResponseListener());
	}

	/**
	 * Names of the parameters a caller may put in the params map; getKey gives the wire name, such
	 * as "cnt" for COUNT_ONLY.
	 */
	public enum RequestKey
	{
		CONTACT_ID("contactId"),
		LISTING_ID("listingId"),
		COUNT_ONLY("cnt");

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
		private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY)
		{

			@Override
			public void onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
			{

				// A subclass returns true to take over the error, which suppresses the default
				// dialog.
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
				List<PrivateNote> privateNotes = new ArrayList<>();

				Object privateNoteGroupsList = responseData.get(JSON_ROOT_ELEMENT);
				// The root must arrive as a Map. Any other shape, or a missing root, leaves the
				// list empty, but onResponse is still called with that empty list.
				if (privateNoteGroupsList instanceof Map)
				{
					List<Object> privateNoteGroups = toArray(privateNoteGroupsList);

					if (!DataUtil.isEmpty(privateNoteGroups))
					{
						for (Object privateNoteGroup : privateNoteGroups)
						{
							PrivateNote.Types type;
							String listingId;

							Map<String, Object> privateNoteGroupMap = (Map<String, Object>) privateNoteGroup;
							listingId = RemoteServiceUtil.getKeyValueAsString(PrivateNote.DataKey.ID.getKey(), privateNoteGroupMap);
							type = PrivateNote.Types.fromKey(RemoteServiceUtil.getKeyValueAsString(PrivateNote.DataKey.TYPE.getKey(), privateNoteGroupMap));

							List<Object> notes = toArray(privateNoteGroupMap.get(PrivateNote.DataKey.NOTES.getKey()));
							for (Object note : notes)
							{
								privateNotes.add(new PrivateNote(note, listingId, type));
							}
						}
					}
				}

				if (!request.isCanceled())
				{
					Response.this.onResponse(request, privateNotes);
				}
			}
		};

		public ResponseListener getResponseListener()
		{
			return responseListener;
		}

		public abstract void onResponse(GetRequest request, List<PrivateNote> privateNotes);

		public boolean onResponseWithError(GetRequest request, int responseCode, String requestKey, String response)
		{
			return false;
		}
	}
}
