/*
 * Supplies a list of permission strings through one call that takes no input.
 */
package com.quanelor.interactor.refvalues.facebook.permission

interface GetFacebookPermissionInteractor {
    fun execute(): List<String>
}
