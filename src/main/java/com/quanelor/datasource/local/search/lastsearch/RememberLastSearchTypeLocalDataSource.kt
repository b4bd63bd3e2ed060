/*
 * Stores one RememberLastSearchType per SearchMode through update and get, and get may return
 * null; clear takes no mode.
 */
package com.quanelor.datasource.local.search.lastsearch

import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode

interface RememberLastSearchTypeLocalDataSource {

    fun update(searchMode: SearchMode, type: RememberLastSearchType)
    fun get(searchMode: SearchMode): RememberLastSearchType?
    fun clear()
}
