/*
 * Reads the current board from the local current-board data source, with no fallback value.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.data.board.Board
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.GetCurrentBoardInteractor

class GetCurrentBoardInteractorImpl(
    private val currentBoardIdLocalDataSource: CurrentBoardLocalDataSource
) : GetCurrentBoardInteractor {

    override fun execute(): Board? {
        // A null from the data source passes straight through, so callers must handle having no
        // current board.
        return this.currentBoardIdLocalDataSource.get()
    }
}
