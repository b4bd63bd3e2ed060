/*
 * Koin definition that builds the remote all-boards source from a ServiceFactory and a
 * BoardInfoEntityMapper, both resolved from the container.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.board.GetAllBoardRemoteDataSource
import com.quanelor.remotedatasource.board.GetAllBoardRemoteDataSourceImpl
import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.remotedatasource.common.ServiceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllBoardRemoteDataSourceFactory : Function2<Scope, DefinitionParameters, GetAllBoardRemoteDataSource> {
    /**
     * Resolving the mapper runs BoardInfoEntityMapperFactory, which in turn needs an
     * AbsoluteUrlMapper definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllBoardRemoteDataSource =
        GetAllBoardRemoteDataSourceImpl(
            scope.get<ServiceFactory>(),
            scope.get<BoardInfoEntityMapper>(),
        )
}
