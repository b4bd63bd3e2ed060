/*
 * Contract for reading the current board; the result may be null.
 */
package com.quanelor.interactor.board

import com.quanelor.data.board.Board

interface GetCurrentBoardInteractor {

    fun execute(): Board?
}
