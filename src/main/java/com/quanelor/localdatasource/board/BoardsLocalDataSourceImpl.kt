/*
 * Stores the whole board list as one Gson JSON string under a single key in "appStateZ". updateAll
 * overwrites that string, and getAllBoards parses it back. getBoardsForProvince filters the parsed
 * list, so each province query parses the full JSON again.
 */
package com.quanelor.localdatasource.board

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.board.Board
import com.quanelor.datasource.local.board.BoardsLocalDataSource

internal class BoardsLocalDataSourceImpl(private val context: Context) : BoardsLocalDataSource {

    companion object {
        private const val ALL_BOARD = "ALL_BOARD"
    }

    override fun getBoardsForProvince(province: String): List<Board> =
        getAllBoards().filter { it.province == province }

    override fun getAllBoards(): List<Board> {
        val boardsAsJson = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString(ALL_BOARD, "")
        return if (boardsAsJson.isNullOrEmpty()) emptyList() else {
            // The TypeToken keeps the generic List<Board> type, which a plain class literal would
            // lose to erasure.
            val type = object : TypeToken<List<Board>>() {}.type
            Gson().fromJson<List<Board>>(boardsAsJson, type)
        }
    }

    override fun updateAll(boards: List<Board>) {
        val boardAsJson = Gson().toJson(boards)
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            putString(ALL_BOARD, boardAsJson)
            apply()
        }
    }
}
