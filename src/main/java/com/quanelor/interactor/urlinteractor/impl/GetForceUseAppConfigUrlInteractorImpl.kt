/*
 * Reads the stored force flag and then writes false back, so a true flag is reported once. Every
 * later call returns false until the flag is set again.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.interactor.urlinteractor.GetForceUseAppConfigUrlInteractor

class GetForceUseAppConfigUrlInteractorImpl(private val dataSource: UrlSelectionConfigLocalDataSource): GetForceUseAppConfigUrlInteractor {

    override fun execute(): Boolean {
        val isForceAppConfigUrl = dataSource.getIsForceAppConfigUrl()
        dataSource.update(NO_FORCE_NO_OVERRIDE)
        return isForceAppConfigUrl
    }

    companion object {
        private const val NO_FORCE_NO_OVERRIDE = false
    }
}
