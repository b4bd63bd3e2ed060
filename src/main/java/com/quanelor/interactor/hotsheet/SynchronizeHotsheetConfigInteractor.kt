/*
 * Suspending contract with no input that returns a hotsheet configuration wrapped in a Response.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig

interface SynchronizeHotsheetConfigInteractor {

    suspend fun execute(): Response<HotsheetConfig>

}
