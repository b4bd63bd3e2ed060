/*
 * Treats Realist as available when the session id returned by the repository reports itself valid;
 * the repository read may suspend.
 */
package com.quanelor.interactor.realist.impl

import com.quanelor.interactor.realist.IsRealistAvailableInteractor
import com.quanelor.repository.realist.RealistSessionIdRepository

class IsRealistAvailableInteractorImpl(
    private val realistSessionIdRepository: RealistSessionIdRepository
) : IsRealistAvailableInteractor {

    override suspend fun execute(): Boolean {
        return realistSessionIdRepository.get().isValid()
    }
}
