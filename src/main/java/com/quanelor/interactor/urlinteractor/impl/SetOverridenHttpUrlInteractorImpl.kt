/*
 * Hands the given URL unchanged to the local override data source's save call, with no validation
 * or trimming of its own.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.urlinteractor.SetOverridenHttpUrlInteractor

class SetOverridenHttpUrlInteractorImpl(private val dataSource: OverridenUrlLocalDataSource): SetOverridenHttpUrlInteractor {

    override fun execute(httpUrl: String) {
        dataSource.saveHttpsUrl(httpUrl)
    }
}
