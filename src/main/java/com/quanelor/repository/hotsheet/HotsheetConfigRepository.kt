package com.quanelor.repository.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig

interface HotsheetConfigRepository {

    /**
     * Synchronize the configuration:
     * 1. Fetch from the server
     * 2. Remove invalid city/categories that might not exist anymore
     * 3. Save to local storage
     */
    suspend fun synchronize() : Response<HotsheetConfig>

    /**
     * Local storage is updated only after the server accepts the change.
     */
    suspend fun update(config: HotsheetConfig) : Response<Unit>

    /**
     * Reads local storage only and makes no network call.
     */
    fun getHotsheetConfig(): HotsheetConfig
}
