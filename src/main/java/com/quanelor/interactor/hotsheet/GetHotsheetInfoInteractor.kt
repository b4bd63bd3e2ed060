/*
 * Suspending contract that fetches the info for one hotsheet type, wrapped in a Response.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType

interface GetHotsheetInfoInteractor {

    suspend fun execute(hotsheetType: HotsheetType): Response<HotsheetInfo>

}
