/*
 * Resolves the base host by trying three sources in priority order. A non-empty stored HTTPS
 * override wins first. Next comes the current board's HTTPS server, when a board exists and that
 * value is non-empty. Otherwise the application config host is chosen by host type.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor

class GetBaseHostUrlInteractorImpl(
    private val overridenUrlLocalDatasource: OverridenUrlLocalDataSource,
    private val getCurrentBoardInteractor: GetCurrentBoardInteractor,
    private val getApplicationConfigBaseHostUrlInteractor: GetApplicationConfigBaseHostUrlInteractor
) : GetBaseHostUrlInteractor {

    override fun execute(): String {
        overridenUrlLocalDatasource.getHttpsUrl().let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        // The safe call turns a missing board into null, which isNullOrEmpty treats the same as an
        // empty host, so both fall through.
        getCurrentBoardInteractor.execute()?.boardServerHttps.let { boardBaseHost ->
            if (!boardBaseHost.isNullOrEmpty()) {
                return boardBaseHost
            }
        }

        return getApplicationConfigBaseHostUrlInteractor.execute()
    }
}
