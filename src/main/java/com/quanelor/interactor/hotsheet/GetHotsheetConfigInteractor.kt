/*
 * Synchronous contract that hands back the current hotsheet configuration without suspending.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.hotsheet.HotsheetConfig

interface GetHotsheetConfigInteractor {

    fun execute(): HotsheetConfig

}
