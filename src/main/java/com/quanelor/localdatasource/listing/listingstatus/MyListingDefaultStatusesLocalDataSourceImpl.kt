/*
 * Keeps the default statuses for my listings as one JSON array under a single key in the
 * "appStateZ" shared preferences file. update replaces the array, clear deletes it, and get parses
 * it straight back into ListingStatus objects with no mapper in between.
 */
package com.quanelor.localdatasource.listing.listingstatus

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource

class MyListingDefaultStatusesLocalDataSourceImpl(
    private val context: Context
) : MyListingDefaultStatusesLocalDataSource {

    /**
     * Returns null when nothing has been saved or after clear, so callers can tell that apart from
     * a saved empty list, which comes back empty.
     */
    override fun get(): List<ListingStatus>? {
        return context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            .getString(MY_LISTING_DEFAULT_STATUSES_KEY, null)?.let {
                val type = object : TypeToken<List<ListingStatus>>() {}.type
                return Gson().fromJson(it, type)
            }
    }

    override fun update(statuses: List<ListingStatus>) {
        val responseJson = Gson().toJson(statuses)
        responseJson?.run {
            with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
                putString(MY_LISTING_DEFAULT_STATUSES_KEY, responseJson)
                apply()
            }
        }
    }

    override fun clear() {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            remove(MY_LISTING_DEFAULT_STATUSES_KEY)
            apply()
        }
    }

    companion object {
        private const val MY_LISTING_DEFAULT_STATUSES_KEY = "my_listing_default_statuses"
    }
}
