/*
 * Declares a single-method contract that records whether team listings are enabled.
 */
package com.quanelor.interactor.agent

fun interface SetTeamListingsEnabledInteractor {
    fun execute(enabled: Boolean)
}
