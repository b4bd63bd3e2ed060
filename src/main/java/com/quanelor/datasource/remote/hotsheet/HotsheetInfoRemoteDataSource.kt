/*
 * Fetches HotsheetInfo for a HotsheetType under a given HotsheetConfig, the same type that
 * HotsheetConfigRemoteDataSource reads and writes, through a suspending call wrapped in Response.
 */
package com.quanelor.datasource.remote.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType

interface HotsheetInfoRemoteDataSource {

    suspend fun getHotsheetInfo(type: HotsheetType, config: HotsheetConfig): Response<HotsheetInfo>
}
