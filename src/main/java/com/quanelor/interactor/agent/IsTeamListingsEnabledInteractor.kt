/*
 * Declares a single-method contract reporting whether team listings are enabled.
 */
package com.quanelor.interactor.agent

fun interface IsTeamListingsEnabledInteractor {
    fun execute(): Boolean
}
