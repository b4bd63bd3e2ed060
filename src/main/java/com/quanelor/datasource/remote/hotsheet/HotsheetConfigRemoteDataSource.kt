/*
 * Reads and writes HotsheetConfig remotely; update returns a Response of Unit, so it only signals
 * success or failure.
 */
package com.quanelor.datasource.remote.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig

interface HotsheetConfigRemoteDataSource {

    suspend fun get(): Response<HotsheetConfig>
    suspend fun update(config: HotsheetConfig): Response<Unit>
}
