/*
 * Finds the boards for one province by passing the province string straight to the local boards
 * data source.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.data.board.Board
import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.interactor.board.GetBoardsForProvinceInteractor

class GetBoardsForProvinceInteractorImpl(
    private val pBoardsLocalDataSource: BoardsLocalDataSource
) : GetBoardsForProvinceInteractor {

    override suspend fun execute(province: String): List<Board> {
        // Any filtering and any empty result come from the data source; this method adds neither.
        return pBoardsLocalDataSource.getBoardsForProvince(province)
    }
}
