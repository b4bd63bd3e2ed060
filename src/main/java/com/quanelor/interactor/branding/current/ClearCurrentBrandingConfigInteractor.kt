/*
 * Contract for clearing the current branding configuration, returning nothing.
 */
package com.quanelor.interactor.branding.current

interface ClearCurrentBrandingConfigInteractor {

    fun execute()
}
