/*
 * Holds four sync flags that are read from a map-shaped remote payload and written back out as
 * JSON, with both directions using the string keys in DataKey. Parsing defaults every flag to
 * false, and serializing stores each flag as a BinaryValue key instead of a plain JSON boolean.
 */
package com.alsavia.data

import com.quanelor.data.BinaryValue
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import org.json.JSONException
import org.json.JSONObject

class SyncConfig(
    var syncContacts: Boolean = false,
    var syncFavorites: Boolean = false,
    var syncSavedSearches: Boolean = false,
    var syncCarts: Boolean = false
) {

    /**
     * Single source of the payload keys, so renaming one changes both parsing and serialization
     * together.
     */
    enum class DataKey(val key: String) {
        SYNC_CONTACTS("contacts"),
        SYNC_FAVORITES("favorites"),
        SYNC_SAVED_SEARCHES("savedSearches"),
        SYNC_CARTS("carts")
    }

    /**
     * Null content keeps all four flags false; a non-null value that is not a Map fails the cast
     * with a ClassCastException.
     */
    constructor(content: Any?) : this() {
        content?.let {
            val syncData = it as Map<*, *>

            syncContacts =
                RemoteServiceUtil.getKeyValueAsBoolean(DataKey.SYNC_CONTACTS.key, syncData, false)
            syncFavorites =
                RemoteServiceUtil.getKeyValueAsBoolean(DataKey.SYNC_FAVORITES.key, syncData, false)
            syncSavedSearches =
                RemoteServiceUtil.getKeyValueAsBoolean(
                    DataKey.SYNC_SAVED_SEARCHES.key,
                    syncData,
                    false
                )
            syncCarts = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.SYNC_CARTS.key, syncData, false)
        }
    }

    /**
     * Declared because JSONObject.put can throw JSONException.
     */
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put(
            DataKey.SYNC_CONTACTS.key,
            BinaryValue.fromBoolean(syncContacts).key
        )
        json.put(
            DataKey.SYNC_FAVORITES.key,
            BinaryValue.fromBoolean(syncFavorites).key
        )
        json.put(
            DataKey.SYNC_SAVED_SEARCHES.key,
            BinaryValue.fromBoolean(syncSavedSearches).key
        )
        json.put(
            DataKey.SYNC_CARTS.key,
            BinaryValue.fromBoolean(syncCarts).key
        )
        return json
    }

}
