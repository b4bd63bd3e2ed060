/*
 * Reports the debugged flag by reading it from its local data source on each call.
 * SetIsApplicationDebuggedInteractorImpl writes to the same data source type.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.datasource.local.applicationconfig.IsApplicationDebuggedLocalDataSource
import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor

internal class IsApplicationDebuggedInteractorImpl(
    private val dataSource: IsApplicationDebuggedLocalDataSource
) : IsApplicationDebuggedInteractor {

    override fun execute(): Boolean {
        return dataSource.isApplicationDebugged()
    }
}
