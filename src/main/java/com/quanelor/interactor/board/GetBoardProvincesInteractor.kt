/*
 * Contract for a suspending call that yields the board provinces as strings.
 */
package com.quanelor.interactor.board

interface GetBoardProvincesInteractor {

    suspend fun execute(): List<String>
}
