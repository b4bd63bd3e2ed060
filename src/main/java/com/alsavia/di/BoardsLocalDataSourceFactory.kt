/*
 * Koin definition that builds BoardsLocalDataSourceImpl on the container's Context.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.localdatasource.board.BoardsLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoardsLocalDataSourceFactory : Function2<Scope, DefinitionParameters, BoardsLocalDataSource> {
    /**
     * A new instance is built per call; parameters are ignored, and resolution fails without a
     * Context definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoardsLocalDataSource =
        BoardsLocalDataSourceImpl(scope.get<Context>())
}
