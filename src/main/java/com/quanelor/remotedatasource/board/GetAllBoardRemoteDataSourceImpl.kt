/*
 * Fetches the board list on the IO dispatcher through a service built by ServiceFactory, maps the
 * raw entity to a BoardInfo, and wraps the outcome in a Response.
 */
package com.quanelor.remotedatasource.board

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo
import com.quanelor.datasource.remote.board.GetAllBoardRemoteDataSource
import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.remotedatasource.board.service.BoardService
import com.quanelor.remotedatasource.common.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetAllBoardRemoteDataSourceImpl constructor(
        private val serviceFactory: ServiceFactory,
        private val mapper: BoardInfoEntityMapper
) : GetAllBoardRemoteDataSource {

    override suspend fun getBoards(): Response<BoardInfo> = withContext(Dispatchers.IO) {
        try {
            // A new service instance is requested from the factory on every call.
            val boardService = serviceFactory.create(BoardService::class.java)
            val result = boardService.getBoards()
            val mapped = mapper.toBoardInfo(result)
            Response.Success(mapped)
        }
        catch (t: Throwable) {
            // Any Throwable from creating the service, calling it or mapping the result is
            // returned as a Failure instead of propagating.
            Response.Failure(t)
        }
    }
}
