/*
 * Contract for a suspending lookup of the boards belonging to one province.
 */
package com.quanelor.interactor.board

import com.quanelor.data.board.Board

interface GetBoardsForProvinceInteractor {

    suspend fun execute(province: String): List<Board>
}
