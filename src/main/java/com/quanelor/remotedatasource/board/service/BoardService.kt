/*
 * A Retrofit interface that POSTs a default GetBoardsRequest to the base path and attaches 15000
 * timeout values as request headers.
 */
package com.quanelor.remotedatasource.board.service

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BoardService {

    @Headers("CONNECT_TIMEOUT: 15000", "READ_TIMEOUT: 15000", "WRITE_TIMEOUT: 15000")
    @POST("./")
    suspend fun getBoards(@Body pGetBoardsRequest: GetBoardsRequest = GetBoardsRequest()): BoardsEntity
}
