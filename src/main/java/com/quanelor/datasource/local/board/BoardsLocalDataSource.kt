/*
 * Declares a local board list that can be read whole or filtered by a province string, and is
 * written through updateAll.
 */
package com.quanelor.datasource.local.board

import com.quanelor.data.board.Board

interface BoardsLocalDataSource {
    fun getAllBoards(): List<Board>
    fun getBoardsForProvince(province: String): List<Board>
    fun updateAll(boards: List<Board>)
}
