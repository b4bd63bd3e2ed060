/*
 * Removes stored URL overrides by delegating straight to the local data source's clean call, and
 * adds no logic of its own.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.urlinteractor.ClearOverridenUrlsInteractor

class ClearOverridenUrlsInteractorImpl(private val dataSource: OverridenUrlLocalDataSource): ClearOverridenUrlsInteractor {

    override fun execute() = dataSource.clean()
}
