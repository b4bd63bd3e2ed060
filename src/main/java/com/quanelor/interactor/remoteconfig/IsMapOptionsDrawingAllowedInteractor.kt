package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether map drawing options are allowed, with no suspension.
 */
interface IsMapOptionsDrawingAllowedInteractor {
    fun execute(): Boolean
}
