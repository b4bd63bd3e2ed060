package com.quanelor.datasource.local.review

import java.util.Date

/**
 * Remembers when the store review prompt was last seen; get returns the epoch until first recorded.
 */
interface StoreReviewLastSeenLocalDataSource {

    fun clean()
    fun get(): Date
    fun update()
}
