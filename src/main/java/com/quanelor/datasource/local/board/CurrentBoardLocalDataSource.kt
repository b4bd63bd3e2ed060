/*
 * Declares a local store for one current board; get is nullable, so callers must handle the case
 * where no board is returned.
 */
package com.quanelor.datasource.local.board

import com.quanelor.data.board.Board

interface CurrentBoardLocalDataSource {
    fun get(): Board?
    fun update(board: Board)
    fun clean()
}
