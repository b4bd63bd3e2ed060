package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.urlinteractor.SetOverridenHttpsUrlInteractor

/**
 * Saves the given HTTPS URL through the local override data source's HTTPS save call, unchanged
 * and without validation.
 */
class SetOverridenHttpsUrlInteractorImpl(private val dataSource: OverridenUrlLocalDataSource): SetOverridenHttpsUrlInteractor {

    override fun execute(httpsUrl: String) {
        dataSource.saveHttpsUrl(httpsUrl)
    }
}
