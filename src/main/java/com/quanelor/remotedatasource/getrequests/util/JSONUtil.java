/*
 * Converts recursively between org.json trees and plain Java collections. getJavaFromJSON turns
 * each JSONObject into a HashMap and each JSONArray into an ArrayList, descending into every
 * element. getJSONFromJava does the reverse for Map and List.
 */
package com.quanelor.remotedatasource.getrequests.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil
{
	public static Object getJavaFromJSON(final Object object) throws JSONException
	{
		if (object instanceof JSONObject)
			return getMapFromJsonObject((JSONObject)object);

		if (object instanceof JSONArray)
			return getListFromJSON((JSONArray)object);

		// Any other value is returned unchanged, so numbers, booleans and strings keep the types
		// the JSON parser gave them.
		return object;
	}

	private static Object getListFromJSON(final JSONArray jar) throws JSONException
	{
		final List<Object> l = new ArrayList<>(jar.length());
		for (int i = 0; i < jar.length(); i++)
			l.add(getJavaFromJSON(jar.get(i)));
		return l;
	}

	private static Object getMapFromJsonObject(final JSONObject jo) throws JSONException
	{
		final Map<String, Object> m = new HashMap<>(jo.length());
		final Iterator ks = jo.keys();
		while (ks.hasNext())
		{
			final String k = ks.next().toString();
			m.put(k, getJavaFromJSON(jo.get(k)));
		}
		return m;
	}

	public static Object getJSONFromJava(final Object object) throws JSONException
	{
		// Values already in JSON form are returned as they are, without being converted again.
		if (object instanceof JSONArray || object instanceof JSONObject)
			return object;

		if (object instanceof Map)
			return getJSONObjectFromMap((Map)object);

		if (object instanceof List)
			return getJSONIObjectFromList((List)object);

		// Every non-collection value becomes a String, so a round trip turns 3 into "3", and a
		// null value becomes "null".
		return object + "";
	}

	private static Object getJSONIObjectFromList(final List list) throws JSONException
	{
		final JSONArray jar = new JSONArray();
		for (int i = 0; i < list.size(); i++)
			jar.put(getJSONFromJava(list.get(i)));

		return jar;
	}

	private static Object getJSONObjectFromMap(final Map<String, ?> m) throws JSONException
	{
		final JSONObject jo = new JSONObject();
		for (String k : m.keySet())
			jo.put(k, getJSONFromJava(m.get(k)));

		return jo;
	}
}
