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
import org.koin.dsl.module

/**
 * Koin module for the board feature. Every entry is a factory, so each injection builds a new
 * instance and nothing here is shared or cached between consumers.
 */
val boardModule = module {
    //Local datasource
    factory {
        // No-arg constructors take no collaborators here; any dependency these classes need must
        // be resolved inside them, for example by Koin injection.
        BoardsLocalDataSource()
    }
    factory {
        CurrentBoardLocalDataSource()
    }

    //Remote datasource
    factory {
        GetAllBoardRemoteDataSource()
    }

    //Repository
    factory {
        // Being a factory, this repository holds no state shared between the interactors that use
        // it.
        BoardRepository()
    }

    //Interactor
    factory {
        GetBoardsInteractor()
    }
    factory {
        GetCurrentBoardInteractor()
    }
    factory {
        SetCurrentBoardInteractor()
    }
    factory {
        GetBoardProvincesInteractor()
    }
    factory {
        GetBoardsForProvinceInteractor()
    }
    factory {
        ClearCurrentBoardInteractor()
    }
    //Mapper
    factory {
        BoardInfoEntityMapper()
    }
}
