/*
 * Decides from a token's permission strings whether they pass, returning a Boolean.
 */
package com.quanelor.interactor.refvalues.facebook.permission

interface ValidateFacebookTokenPermissionsInteractor {
    fun execute(tokenPermissions: List<String>): Boolean
}
