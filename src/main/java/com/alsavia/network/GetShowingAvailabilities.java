package com.alsavia.network;

import android.content.Context;
import android.text.TextUtils;

import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.R;
import com.alsavia.data.ShowingDate;
import com.alsavia.data.ShowingSlot;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.joda.time.LocalTime;
import org.koin.java.KoinJavaComponent;

public class GetShowingAvailabilities extends GetRequest
{
	private static final String REQUEST_KEY = "getShowingAvailabilities";
	private static final String RESPONSE_KEY = REQUEST_KEY + "Response";

	public GetShowingAvailabilities(String mlsNumber, String boardAgentId, Date day, Response response)
	{
		super(REQUEST_KEY, null, getExtension(mlsNumber, boardAgentId, day), null, response.getResponseListener());
	}

	/**
	 * The agent id and day are sent only when present; the MLS number is always put, even if null.
	 */
	private static Map<String, Object> getExtension(String mlsNumber, String boardAgentId, Date day)
	{
		Map<String, Object> extension = new HashMap<>();
		extension.put(RequestKey.MLS_NUMBER.getKey(), mlsNumber);
		if (!TextUtils.isEmpty(boardAgentId))
		{
			extension.put(RequestKey.BOARD_AGENT_ID.getKey(), boardAgentId);
		}
		if (day != null)
		{
			extension.put(RequestKey.DAY.getKey(), RemoteServiceUtil.formatDate(day));
		}
		return extension;
	}

	/**
	 * Scan for gaps in availability list and fill them with unavailability time slot. The gaps are based on the slot duration.
	 *
	 * @param startTime     the market device start time.
	 * @param endTime       the market device end time.
	 * @param slotDuration  the slot duration.
	 * @param showingDates  the list of showing time slots.
	 */
	private static void fillWithUnavailabilitiesList(LocalTime startTime, LocalTime endTime, int slotDuration, LinkedHashMap<Date, ShowingDate> showingDates)
	{
		// Iterates a copy of the values; the slot lists are mutated in place and the map itself is
		// left unchanged.
		for (ShowingDate showingDate : new ArrayList<>(showingDates.values()))
		{
			for (int index = 0; index < showingDate.getShowingSlots().size(); index++)
			{
				ShowingSlot showingSlot = showingDate.getShowingSlots().get(index);
				ShowingSlot previousShowingSlot;
				List<ShowingSlot> unavailableSlots = null;
				if (index > 0)
				{
					previousShowingSlot = showingDate.getShowingSlots().get(index - 1);
					// find out if there is a gap, because the one is not available, nor in the list.
					if (previousShowingSlot.getEndTime().getMillisOfDay() < showingSlot.getStartTime().getMillisOfDay())
					{
						// A gap from 10:30 to 11:45 with 30-minute slots becomes 10:30–11:00,
						// 11:00–11:30 and 11:30–11:45.
						unavailableSlots = generateUnavailableSlot(previousShowingSlot.getEndTime(), showingSlot.getStartTime(), slotDuration);
					}
				}
				// Insert the unavailable slots before the current slot.
				if (!DataUtil.isEmpty(unavailableSlots))
				{
					showingDate.getShowingSlots().addAll(index, unavailableSlots);
					// Skips past the inserted slots so the loop continues after the slot that was
					// just examined; the start and end times are unused, so gaps before the first
					// or after the last slot stay unfilled.
					index = index + unavailableSlots.size();
				}
			}
		}
	}

	/**
	 * Generate unavailable time slots based on start/end times and slot duration.
	 *
	 * @param start        the start time.
	 * @param end          the end time.
	 * @param slotDuration the slot duration (in milliseconds)
	 * @return the list of unavailable time slots.
	 */
	private static List<ShowingSlot> generateUnavailableSlot(LocalTime start, LocalTime end, int slotDuration)
	{
		List<ShowingSlot> unavailableSlots = new ArrayList<>();
		LocalTime tempStart = new LocalTime(start);

		// A non-positive slot duration would never advance past end and loop forever. The last
		// slot is clipped to end.
		while (tempStart.getMillisOfDay() < end.getMillisOfDay())
		{
			LocalTime tempEnd = new LocalTime(tempStart).plusMillis(slotDuration);
			if (tempEnd.getMillisOfDay() > end.getMillisOfDay())
			{
				tempEnd = new LocalTime(end);
			}
			unavailableSlots.add(new ShowingSlot(new LocalTime(tempStart), tempEnd, Boolean.valueOf(false)));
			tempStart = tempStart.plusMillis(slotDuration);
		}
		return unavailableSlots;
	}

	/**
	 * Remove showing time slot that already pass on current date.
	 *
	 * @param showingTimesList the list of showing time slots.
	 */
	private static void removeTodaySlotPassDue(LinkedHashMap<Date, ShowingDate> showingTimesList)
	{
		// Today's entry is looked up by a midnight-truncated date, so the map keys must be
		// truncated the same way to match.
		Date removeTime = DateUtil.removeTime(new Date());
		LocalTime now = new LocalTime();

		ShowingDate showingDate = showingTimesList.get(removeTime);
		if (showingDate != null && !DataUtil.isEmpty(showingDate.getShowingSlots()))
		{
			List<ShowingSlot> showingSlots = showingDate.getShowingSlots();
			// find slots that we need to remove because the current time already pass due.
			int index = 0;
			while (index < showingSlots.size())
			{
				// Only unavailable slots starting before now are removed; available slots that
				// already passed stay in the list.
				if (!showingSlots.get(index).isAvailable() && showingSlots.get(index).getStartTime().getMillisOfDay() < now.getMillisOfDay())
				{
					showingSlots.remove(index);
				}
				else
				{
					index++; // get next slot
				}
			}
		}
	}

	public enum RequestKey
	{
		MLS_NUMBER("mls"),
		BOARD_AGENT_ID("agentId"),
		DAY("day");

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

	private enum ResponseKey
	{
		DAY_START_TIME("start"),
		DAY_END_TIME("end"),
		TIMEZONE("tz"),
		SLOT_DURATION("dur"),
		AVAILABILITIES("avail"),
		AVAILABILITIES_SLOTS("slots"),
		AVAILABILITIES_DATE("day"),
		AVAILABILITIES_SLOTS_START_TIMME("st"),
		AVAILABILITIES_SLOTS_END_TIMME("en");

		private final String key;

		ResponseKey(String key)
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
				// On cancel nothing is parsed or delivered at all.
				if (!request.isCanceled())
				{
					LinkedHashMap<Date, ShowingDate> showingDates;

					// A missing duration is treated as a malformed response and reported through
					// onResponseWithError with code -1.
					if (responseData.get(ResponseKey.SLOT_DURATION.getKey()) != null)
					{
						showingDates = new LinkedHashMap<>();
						LocalTime startDayTime = LocalTime.parse(RemoteServiceUtil.getKeyValueAsString(ResponseKey.DAY_START_TIME.getKey(), responseData));
						LocalTime endDayTime = LocalTime.parse(RemoteServiceUtil.getKeyValueAsString(ResponseKey.DAY_END_TIME.getKey(), responseData));
						String timezone = RemoteServiceUtil.getKeyValueAsString(ResponseKey.TIMEZONE.getKey(), responseData);
						// The server sends the duration in minutes; e.g. 30 becomes 1,800,000 ms.
						int slotDuration = RemoteServiceUtil.getKeyValueAsInt(ResponseKey.SLOT_DURATION.getKey(), responseData) * 60 * 1000;

						ArrayList<Map<String, Object>> availabilities = toArray(RemoteServiceUtil.getKeyValueAsList(ResponseKey.AVAILABILITIES.getKey(), responseData));
						for (Map<String, Object> availability : availabilities)
						{
							Date date = RemoteServiceUtil.getKeyValueAsDate(ResponseKey.AVAILABILITIES_DATE.getKey(), availability);
							List<Map<String, Object>> slots = toArray(RemoteServiceUtil.getKeyValueAsList(ResponseKey.AVAILABILITIES_SLOTS.getKey(), availability));
							List<ShowingSlot> showingSlots = new ArrayList<>();

							for (Map<String, Object> slot : slots)
							{
								LocalTime start = LocalTime.parse(RemoteServiceUtil.getKeyValueAsString(ResponseKey.AVAILABILITIES_SLOTS_START_TIMME.getKey(), slot));
								LocalTime end = LocalTime.parse(RemoteServiceUtil.getKeyValueAsString(ResponseKey.AVAILABILITIES_SLOTS_END_TIMME.getKey(), slot));
								ShowingSlot showingSlot = new ShowingSlot(start, end, Boolean.valueOf(true));
								showingSlots.add(showingSlot);
							}
							ShowingDate showingDate = new ShowingDate(date, showingSlots);
							showingDates.put(date, showingDate);
						}

						fillWithUnavailabilitiesList(startDayTime, endDayTime, slotDuration, showingDates);
						removeTodaySlotPassDue(showingDates);

						Response.this.onResponse(request, timezone, startDayTime, endDayTime, slotDuration, showingDates);
					}
					else
					{
						Lazy<Context> contextLazy = KoinJavaComponent.inject(Context.class);

						// Unlike the transport error path, no dialog is shown here whatever the
						// subclass returns.
						Response.this.onResponseWithError(request, -1, null,
								contextLazy.getValue().getString(R.string.get_request_error_formatting_json));
					}

				}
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
		 * onResponse.
		 *
		 * @param request      the GetRequest.
		 * @param timezone     the timezone.
		 * @param startDayTime the market device start time.
		 * @param endDayTime   the market device end time.
		 * @param slotDuration the slot duration.
		 * @param showingTimes the list of showing slots.
		 */
		public abstract void onResponse(GetRequest request, String timezone, LocalTime startDayTime, LocalTime endDayTime, int slotDuration,
		                                LinkedHashMap<Date, ShowingDate> showingTimes);
	}
}
