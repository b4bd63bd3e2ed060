/*
 * Implements the synchronize use case by handing off straight to the repository, so the returned
 * Response, including any failure it carries, comes entirely from
 * HotsheetConfigRepository.synchronize.
 */
package com.quanelor.interactor.hotsheet.impl

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.interactor.hotsheet.SynchronizeHotsheetConfigInteractor
import com.quanelor.repository.hotsheet.HotsheetConfigRepository

class SynchronizeHotsheetConfigInteractorImpl(
    private val hotsheetConfigRepository: HotsheetConfigRepository
) : SynchronizeHotsheetConfigInteractor {

    override suspend fun execute(): Response<HotsheetConfig> = hotsheetConfigRepository.synchronize()

}
