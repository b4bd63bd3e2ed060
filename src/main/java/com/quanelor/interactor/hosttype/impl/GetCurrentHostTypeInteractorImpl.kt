/*
 * Returns the current host type exactly as the local host type data source reports it. The return
 * type is non-null.
 */
package com.quanelor.interactor.hosttype.impl

import com.quanelor.data.HostType
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor

internal class GetCurrentHostTypeInteractorImpl(
    private val hostTypeLocalDataSource: HostTypeLocalDataSource
) : GetCurrentHostTypeInteractor {

    override fun execute(): HostType = hostTypeLocalDataSource.get()

}
