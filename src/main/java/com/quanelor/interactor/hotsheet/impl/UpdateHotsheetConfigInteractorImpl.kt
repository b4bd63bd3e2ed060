/*
 * Implements the update use case by passing the given config unchanged to the repository and
 * returning its Response, with no checks or changes made here.
 */
package com.quanelor.interactor.hotsheet.impl

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.interactor.hotsheet.UpdateHotsheetConfigInteractor
import com.quanelor.repository.hotsheet.HotsheetConfigRepository

class UpdateHotsheetConfigInteractorImpl(
    private val hotsheetConfigRepository: HotsheetConfigRepository
) : UpdateHotsheetConfigInteractor {

    override suspend fun execute(config: HotsheetConfig): Response<Unit> = hotsheetConfigRepository.update(config)
}
