/*
 * Fetches boards through BoardRepository and hands back its Response of BoardInfo.
 */
package com.quanelor.interactor.board.impl

import com.quanelor.data.Response
import com.quanelor.data.board.BoardInfo
import com.quanelor.interactor.board.GetBoardsInteractor
import com.quanelor.repository.board.BoardRepository

class GetBoardsInteractorImpl(
    private val repository: BoardRepository
) : GetBoardsInteractor {

    override suspend fun getBoards(): Response<BoardInfo> {
        // The repository's result is returned as is, with no mapping or error handling in between.
        return repository.getBoards()
    }
}
