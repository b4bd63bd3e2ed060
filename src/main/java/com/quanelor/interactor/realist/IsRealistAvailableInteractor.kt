/*
 * Suspending contract reporting whether Realist is available; callers must be inside a coroutine.
 */
package com.quanelor.interactor.realist

interface IsRealistAvailableInteractor {
    suspend fun execute(): Boolean
}
