package com.quanelor.utility

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Mapper to transform json to map/arrays objects and conversely
 */
object JsonJavaMapper {
    /**
     * Transforms JSONObject or JSONArray to Map and List objects.
     *
     * @param pJSONObject JSONObject or JSONArray
     * @return Map or List objects or the object itself
     * @throws JSONException if json conversion error
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getJavaFromJSON(pJSONObject: Any): Any {
        // Recurses through nested objects and arrays. Anything else, including JSONObject.NULL, is
        // returned as is.
        return when (pJSONObject) {
            is JSONObject -> getMapFromJsonObject(pJSONObject)
            is JSONArray -> getListFromJSON(pJSONObject)
            else -> pJSONObject
        }
    }

    @Throws(JSONException::class)
    private fun getListFromJSON(pJSONObject: JSONArray): Any {
        // The size is only an initial capacity. Elements keep the array order.
        return ArrayList<Any>(pJSONObject.length()).apply {
            for(i in 0 until pJSONObject.length()) {
                add(getJavaFromJSON(pJSONObject[i]))
            }
        }
    }

    @Throws(JSONException::class)
    private fun getMapFromJsonObject(pJSONObject: JSONObject): Any {
        // HashMap does not keep the key order of the source object.
        return HashMap<String, Any>(pJSONObject.length()).apply {
            for(key in pJSONObject.keys()) {
                set(key, getJavaFromJSON(pJSONObject[key]))
            }
        }
    }

    /**
     * Transform a Map or List object (or all their subobjects) in JSON objects.
     *
     * @param pObject the object to transform (Map, List or any else...)
     * @return the new object
     * @throws JSONException if error
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun getJSONFromJava(pObject: Any?): Any? {
        // Not the exact inverse of getJavaFromJSON. Numbers and booleans come back as strings, and
        // null becomes the string "null".
        return when(pObject) {
            is JSONArray, is JSONObject -> pObject
            is Map<*, *> -> getJSONObjectFromMap(pObject as Map<String, Any>)
            is List<*> -> getJSONIObjectFromList(pObject)
            // for all other classes, we transform them as string
            else -> {
                ("" + pObject)
            }
        }
    }

    @Throws(JSONException::class)
    private fun getJSONIObjectFromList(pObject: List<*>): Any {
        return JSONArray().apply {
            for(subobject in pObject) {
                put(getJSONFromJava(subobject))
            }
        }
    }

    @Throws(JSONException::class)
    private fun getJSONObjectFromMap(pObject: Map<String, Any>): Any {
        return JSONObject().apply {
            for(key in pObject.keys) {
                // A null value is stored as "null" by getJSONFromJava, so its key is kept rather
                // than removed.
                put(key, getJSONFromJava(pObject[key]))
            }
        }
    }

}
