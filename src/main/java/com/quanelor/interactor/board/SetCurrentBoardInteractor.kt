/*
 * Contract for storing the given board as the current board.
 */
package com.quanelor.interactor.board

import com.quanelor.data.board.Board

interface SetCurrentBoardInteractor {

    fun execute(board: Board)
}
