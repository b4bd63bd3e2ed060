/*
 * Builds the service URL as base host, then the config's base URL, then a trailing slash. For
 * example, host "H" with base URL "B" gives "HB/".
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.GetServiceUrlInteractor

class GetServiceUrlInteractorImpl(
    private val getCurrentBoardInteractor: GetCurrentBoardInteractor,
    private val getBaseHostUrlInteractor: GetApplicationConfigBaseHostUrlInteractor,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getForceUseAppConfigUrlInteractor: GetForceUseAppConfigUrlInteractor
): GetServiceUrlInteractor {

    override fun execute(): String = "${getBaseHost()}${getCurrentApplicationConfigInteractor.execute().baseUrl}/"


    /**
     * The force flag is read first, and that read also clears it, so after a reset only one lookup
     * skips the board. Otherwise a null board, or a blank board HTTPS host (including
     * whitespace-only), falls back to the application config host.
     */
    private fun getBaseHost(): String {
        if (getForceUseAppConfigUrlInteractor.execute()) {
            return getBaseHostUrlInteractor.execute()
        }
        val board = getCurrentBoardInteractor.execute()
        return when {
            board == null || board.boardServerHttps.isBlank() -> getBaseHostUrlInteractor.execute()
            else -> board.boardServerHttps
        }
    }
}
