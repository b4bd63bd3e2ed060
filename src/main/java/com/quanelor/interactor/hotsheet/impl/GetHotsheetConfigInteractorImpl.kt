/*
 * Returns the hotsheet configuration by delegating straight to the configuration repository, with
 * no caching or transformation of its own.
 */
package com.quanelor.interactor.hotsheet.impl

import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.interactor.hotsheet.GetHotsheetConfigInteractor
import com.quanelor.repository.hotsheet.HotsheetConfigRepository

class GetHotsheetConfigInteractorImpl(
    private val hotsheetConfigRepository: HotsheetConfigRepository
) : GetHotsheetConfigInteractor {

    override fun execute(): HotsheetConfig {
        return hotsheetConfigRepository.getHotsheetConfig()
    }
}
