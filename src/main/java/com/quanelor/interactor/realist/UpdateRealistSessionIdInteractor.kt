/*
 * Suspending contract that refreshes the Realist session id and returns nothing; call it from a
 * coroutine.
 */
package com.quanelor.interactor.realist

interface UpdateRealistSessionIdInteractor {
    suspend fun execute()
}
