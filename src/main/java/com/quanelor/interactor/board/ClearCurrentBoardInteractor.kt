/*
 * Contract for a no-argument operation that clears the current board.
 */
package com.quanelor.interactor.board

interface ClearCurrentBoardInteractor {

    fun execute()
}
