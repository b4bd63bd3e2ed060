/*
 * Declares one suspending operation that returns board information wrapped in a Response.
 */
package com.quanelor.repository.board

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo

interface BoardRepository {

    suspend fun getBoards(): Response<BoardInfo>
}
