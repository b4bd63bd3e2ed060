package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether importing members is allowed, as a plain Boolean.
 */
interface IsMembersImportAllowedInteractor {
    fun execute(): Boolean
}
