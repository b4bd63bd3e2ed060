/*
 * Declares a Koin module for the board feature: two local data sources, a remote data source, a
 * repository, six interactors and a mapper. Each entry is a factory, so every resolution builds a
 * fresh instance and nothing is shared as a singleton. Definitions resolve lazily, so their order
 * here doesn't matter, but a missing dependency fails only when first requested.
 */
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
import com.quanelor.interactor.board.impl.ClearCurrentBoardInteractorImpl
import com.quanelor.interactor.board.impl.GetBoardProvincesInteractorImpl
import com.quanelor.interactor.board.impl.GetBoardsForProvinceInteractorImpl
import com.quanelor.interactor.board.impl.GetBoardsInteractorImpl
import com.quanelor.interactor.board.impl.GetCurrentBoardInteractorImpl
import com.quanelor.interactor.board.impl.SetCurrentBoardInteractorImpl
import com.quanelor.localdatasource.board.BoardsLocalDataSourceImpl
import com.quanelor.localdatasource.board.CurrentBoardLocalDataSourceImpl
import com.quanelor.remotedatasource.board.GetAllBoardRemoteDataSourceImpl
import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.repository.board.BoardRepository
import com.quanelor.repository.board.BoardRepositoryImpl
import org.koin.dsl.module

val boardModule = module {
    //Local datasource
    factory<BoardsLocalDataSource> {
        // Each entry is bound to its interface and builds the implementation, whose collaborators
        // are resolved from the graph by get().
        BoardsLocalDataSourceImpl(get())
    }
    // Like the entry above, get() is resolved by the constructor parameter's type, from any module
    // loaded alongside this one.
    factory<CurrentBoardLocalDataSource> {
        CurrentBoardLocalDataSourceImpl(get())
    }

    //Remote datasource
    factory<GetAllBoardRemoteDataSource> {
        // Each get() fills one constructor parameter by its type. Both types need definitions, or
        // construction throws.
        GetAllBoardRemoteDataSourceImpl(get(), get())
    }

    //Repository
    factory<BoardRepository> {
        // Both dependencies are resolved by type; because of the factory scope, each repository
        // gets new instances of them.
        BoardRepositoryImpl(get(), get())
    }

    //Interactor
    factory<GetBoardsInteractor> {
        GetBoardsInteractorImpl(get())
    }
    factory<GetCurrentBoardInteractor> {
        GetCurrentBoardInteractorImpl(get())
    }
    factory<SetCurrentBoardInteractor> {
        SetCurrentBoardInteractorImpl(get())
    }
    factory<GetBoardProvincesInteractor> {
        GetBoardProvincesInteractorImpl(get())
    }
    factory<GetBoardsForProvinceInteractor> {
        GetBoardsForProvinceInteractorImpl(get())
    }
    factory<ClearCurrentBoardInteractor> {
        ClearCurrentBoardInteractorImpl(get())
    }
    //Mapper
    factory {
        // With no type argument, the mapper is bound only to its own class, so it must be
        // requested as BoardInfoEntityMapper.
        BoardInfoEntityMapper(get())
    }
}
