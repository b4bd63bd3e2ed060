/*
 * Fetches one hotsheet type's info from the remote data source, reading the current configuration
 * first and passing it along with the type.
 */
package com.quanelor.interactor.hotsheet.impl

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.datasource.remote.hotsheet.HotsheetInfoRemoteDataSource
import com.quanelor.interactor.hotsheet.GetHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.GetHotsheetInfoInteractor

class GetHotsheetInfoInteractorImpl(
    private val getHotsheetConfigInteractor: GetHotsheetConfigInteractor,
    private val hotsheetInfoRemoteDataSource: HotsheetInfoRemoteDataSource
) : GetHotsheetInfoInteractor {

    override suspend fun execute(hotsheetType: HotsheetType): Response<HotsheetInfo> {
        // The configuration is read on every call, so each fetch uses whatever the repository
        // holds at that moment; the data source's Response is returned unchanged.
        return hotsheetInfoRemoteDataSource.getHotsheetInfo(hotsheetType, getHotsheetConfigInteractor.execute())
    }
}
