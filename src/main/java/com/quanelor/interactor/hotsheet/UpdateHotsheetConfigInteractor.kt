/*
 * Suspending contract that takes a hotsheet configuration and returns a Response carrying no
 * value.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig

interface UpdateHotsheetConfigInteractor {

    suspend fun execute(config: HotsheetConfig): Response<Unit>

}
