/*
 * Registers all eleven board bindings with Koin as factories, so every request builds a new object
 * and resolves its dependencies at that moment. GetBoardsInteractor reaches the remote source and
 * the boards local source through BoardRepository, while the province and current-board
 * interactors read local sources directly.
 */
@file:JvmName("BoardModuleKt")

package com.alsavia.di

import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.datasource.remote.board.GetAllBoardRemoteDataSource
import com.quanelor.interactor.board.ClearCurrentBoardInteractor
import com.quanelor.interactor.board.GetBoardProvincesInteractor
import com.quanelor.interactor.board.GetBoardsForProvinceInteractor
import com.quanelor.interactor.board.GetBoardsInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.board.SetCurrentBoardInteractor
import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.repository.board.BoardRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaration order is free because lookups happen at request time; Context, ServiceFactory and
 * AbsoluteUrlMapper must be defined in another loaded module.
 */
val boardModule: Module = module {
    factory<BoardsLocalDataSource>(definition = BoardsLocalDataSourceFactory)
    factory<ClearCurrentBoardInteractor>(definition = ClearCurrentBoardInteractorFactory)
    // As a factory binding, each current-board interactor gets its own CurrentBoardLocalDataSource
    // instance, not a shared one.
    factory<CurrentBoardLocalDataSource>(definition = CurrentBoardLocalDataSourceFactory)
    factory<GetCurrentBoardInteractor>(definition = GetCurrentBoardInteractorFactory)
    factory<SetCurrentBoardInteractor>(definition = SetCurrentBoardInteractorFactory)
    factory<GetBoardProvincesInteractor>(definition = GetBoardProvincesInteractorFactory)
    factory<GetBoardsForProvinceInteractor>(definition = GetBoardsForProvinceInteractorFactory)
    factory<BoardInfoEntityMapper>(definition = BoardInfoEntityMapperFactory)
    factory<GetAllBoardRemoteDataSource>(definition = GetAllBoardRemoteDataSourceFactory)
    factory<BoardRepository>(definition = BoardRepositoryFactory)
    factory<GetBoardsInteractor>(definition = GetBoardsInteractorFactory)
}
