/*
 * Fetches a single BoardInfo remotely, wrapped in a Response, through one suspending call.
 */
package com.quanelor.datasource.remote.board

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo

interface GetAllBoardRemoteDataSource {

    suspend fun getBoards(): Response<BoardInfo>
}
