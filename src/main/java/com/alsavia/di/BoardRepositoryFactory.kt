/*
 * Koin definition that builds BoardRepositoryImpl from the remote all-boards source and the boards
 * local source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.datasource.remote.board.GetAllBoardRemoteDataSource
import com.quanelor.repository.board.BoardRepository
import com.quanelor.repository.board.BoardRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoardRepositoryFactory : Function2<Scope, DefinitionParameters, BoardRepository> {
    /**
     * Constructor arguments are positional, with the remote source first and the local source
     * second; each is a fresh factory instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoardRepository =
        BoardRepositoryImpl(
            scope.get<GetAllBoardRemoteDataSource>(),
            scope.get<BoardsLocalDataSource>(),
        )
}
