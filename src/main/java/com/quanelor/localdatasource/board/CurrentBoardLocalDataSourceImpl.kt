/*
 * Keeps the selected board in "appStateZ" as Gson JSON, with its id stored separately as a plain
 * string. update writes both keys and clean removes both in one editor, so the two stay in step.
 */
package com.quanelor.localdatasource.board

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.board.Board
import com.quanelor.datasource.local.board.CurrentBoardLocalDataSource

internal class CurrentBoardLocalDataSourceImpl(private val context: Context) :
        CurrentBoardLocalDataSource {

    companion object {
        private const val CURRENT_BOARD = "CURRENT_BOARD"
        private const val CLIENT_BOARD_ID_FOR_SETTINGS_HELPER_SUPPORT = "CLIENT_BOARD"
    }

    override fun get(): Board? {
        val boardAsJson = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString(CURRENT_BOARD, "")
        // An absent or empty value yields null without calling Gson.
        return if (boardAsJson.isNullOrEmpty()) null else Gson().fromJson(
            boardAsJson,
            Board::class.java
        )
    }

    override fun update(board: Board) {
        val boardAsJson = Gson().toJson(board)
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            putString(CURRENT_BOARD, boardAsJson)
            // The id is also stored as a bare string under "CLIENT_BOARD", which lets a reader get
            // it without parsing the JSON.
            putString(CLIENT_BOARD_ID_FOR_SETTINGS_HELPER_SUPPORT, board.id)
            apply()
        }
    }

    override fun clean() {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            remove(CURRENT_BOARD)
            remove(CLIENT_BOARD_ID_FOR_SETTINGS_HELPER_SUPPORT)
            apply()
        }
    }
}
