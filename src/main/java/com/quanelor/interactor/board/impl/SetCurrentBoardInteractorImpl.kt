/*
 * Stores the chosen board as current by delegating to the local current-board data source.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.data.board.Board
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.SetCurrentBoardInteractor

class SetCurrentBoardInteractorImpl(
    private val currentBoardIdLocalDataSource: CurrentBoardLocalDataSource
) : SetCurrentBoardInteractor {

    override fun execute(board: Board) {
        // The whole board is forwarded; how any previous current board is replaced is left to
        // update().
        return this.currentBoardIdLocalDataSource.update(board)
    }

}
