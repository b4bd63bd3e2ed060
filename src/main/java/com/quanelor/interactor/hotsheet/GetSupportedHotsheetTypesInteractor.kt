/*
 * Synchronous contract listing the hotsheet types that can be requested.
 */
package com.quanelor.interactor.hotsheet

import com.quanelor.data.hotsheet.HotsheetType

interface GetSupportedHotsheetTypesInteractor {

    fun execute(): List<HotsheetType>

}
