/*
 * Records the debugged flag locally and then mirrors it to analytics as a user property, so
 * analytics receives the same value the local flag holds.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.datasource.local.applicationconfig.IsApplicationDebuggedLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.interactor.applicationconfig.SetIsApplicationDebuggedInteractor

internal class SetIsApplicationDebuggedInteractorImpl(
    private val isApplicationDebuggedLocalDataSource: IsApplicationDebuggedLocalDataSource,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource
) : SetIsApplicationDebuggedInteractor {

    override fun execute(isDebugged: Boolean) {
        isApplicationDebuggedLocalDataSource.update(isDebugged = isDebugged)
        // Sent under the key debug_mode as the string "true" or "false". It runs after the local
        // update, so a failure here leaves the local flag already changed.
        analyticsRemoteDataSource.setUserProperty(DEBUG_MODE, isDebugged.toString())
    }

    companion object {
        const val DEBUG_MODE = "debug_mode"
    }
}
