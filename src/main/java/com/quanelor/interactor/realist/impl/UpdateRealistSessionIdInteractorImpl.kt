/*
 * Refreshes the Realist session id through the repository's suspending update, the same repository
 * the availability check reads from.
 */
package com.quanelor.interactor.realist.impl

import com.quanelor.interactor.realist.UpdateRealistSessionIdInteractor
import com.quanelor.repository.realist.RealistSessionIdRepository

class UpdateRealistSessionIdInteractorImpl(
    private val realistSessionIdRepository: RealistSessionIdRepository
) : UpdateRealistSessionIdInteractor {

    override suspend fun execute() {
        realistSessionIdRepository.update()
    }
}
