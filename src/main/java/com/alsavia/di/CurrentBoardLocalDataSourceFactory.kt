/*
 * Koin definition that builds CurrentBoardLocalDataSourceImpl on the container's Context.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.localdatasource.board.CurrentBoardLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentBoardLocalDataSourceFactory : Function2<Scope, DefinitionParameters, CurrentBoardLocalDataSource> {
    /**
     * This runs again for each request, so the clear, get and set interactors each hold a separate
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentBoardLocalDataSource =
        CurrentBoardLocalDataSourceImpl(scope.get<Context>())
}
