/*
 * Suspending contract returning every available hotsheet info as one plain list.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.hotsheet.HotsheetInfo

interface GetAllHotsheetInfosInteractor {

    suspend fun execute(): List<HotsheetInfo>

}
