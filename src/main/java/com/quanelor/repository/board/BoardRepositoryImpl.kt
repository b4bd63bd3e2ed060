/*
 * Fetches boards from the remote source and, only when that call succeeds, hands the returned
 * board list to the local source's updateAll; the remote response, success or failure, is returned
 * unchanged.
 */
package com.quanelor.repository.board

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo
import com.quanelor.datasource.local.board.BoardsLocalDataSource
import com.quanelor.datasource.remote.board.GetAllBoardRemoteDataSource

class BoardRepositoryImpl(
    private val remoteDataSource: GetAllBoardRemoteDataSource,
    private val localDataSource: BoardsLocalDataSource
) : BoardRepository {

    override suspend fun getBoards(): Response<BoardInfo> {
        val response = remoteDataSource.getBoards()

        if (response is Response.Success) {
            localDataSource.updateAll(response.value.boards)
        }

        return response
    }
}
