/*
 * Contract for a suspending fetch of boards, wrapped in a Response of BoardInfo.
 */
package com.quanelor.interactor.board

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo

interface GetBoardsInteractor {

    suspend fun getBoards(): Response<BoardInfo>
}
