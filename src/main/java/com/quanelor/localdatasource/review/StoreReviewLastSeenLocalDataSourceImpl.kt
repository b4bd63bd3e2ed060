/*
 * Keeps one store-review last-seen timestamp, in epoch milliseconds, in the "appStateZ" shared
 * preferences. Callers can read it, stamp it with the current time, or remove it.
 */
package com.quanelor.localdatasource.review

import android.content.Context
import androidx.core.content.edit
import com.quanelor.datasource.local.review.StoreReviewLastSeenLocalDataSource
import java.util.Date

class StoreReviewLastSeenLocalDataSourceImpl(
    private val context: Context
) : StoreReviewLastSeenLocalDataSource {

    companion object {
        private const val LAST_SEEN_DATE_KEY = "store_review_last_seen_date"
    }

    override fun get(): Date {
        val milliseconds =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getLong(LAST_SEEN_DATE_KEY, 0L)
        // With no stored value the default 0 gives the epoch, so a never-seen state reads as seen
        // long ago.
        return Date(milliseconds)
    }

    override fun update() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            putLong(LAST_SEEN_DATE_KEY, Date().time)
        }
    }

    override fun clean() {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit {
            remove(LAST_SEEN_DATE_KEY)
        }
    }
}
