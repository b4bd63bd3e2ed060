/*
 * Sets the stored force flag to true, so the next service URL lookup uses the application config
 * host. That lookup consumes the flag when it reads it.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.interactor.urlinteractor.ResetForceUseAppConfigUrlInteractor

class ResetForceUseAppConfigUrlInteractorImpl(private val dataSource: UrlSelectionConfigLocalDataSource): ResetForceUseAppConfigUrlInteractor {

    override fun execute() {
        dataSource.update(FORCE_ON)
    }

    companion object {
        private const val FORCE_ON = true
    }
}
