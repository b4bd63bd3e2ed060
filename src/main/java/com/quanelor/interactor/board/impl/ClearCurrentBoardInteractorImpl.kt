/*
 * Clears the current board by delegating to the local current-board data source, with no other
 * work.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource
import com.quanelor.interactor.board.ClearCurrentBoardInteractor

class ClearCurrentBoardInteractorImpl(
    private val currentBoardLocalDataSource: CurrentBoardLocalDataSource
) : ClearCurrentBoardInteractor {

    override fun execute() {
        // The expression returns clean()'s result, so clean() must return Unit to satisfy
        // execute's Unit return type.
        return currentBoardLocalDataSource.clean()
    }
}
