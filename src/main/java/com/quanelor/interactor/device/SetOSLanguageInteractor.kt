/*
 * Declares a parameterless use case that records the operating system language.
 */
package com.quanelor.interactor.device

interface SetOSLanguageInteractor {
    fun execute()
}
