/*
 * Builds the province list from the locally stored boards, not from a separate province source.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.interactor.board.GetBoardProvincesInteractor

class GetBoardProvincesInteractorImpl(
    private val pBoardsLocalDataSource: BoardsLocalDataSource
) : GetBoardProvincesInteractor {

    override suspend fun execute(): List<String> {
        // distinct keeps first-seen order, so boards in provinces A, B, A give [A, B].
        return pBoardsLocalDataSource.getAllBoards().map { it.province }.distinct()
    }
}
