/*
 * Single-method contract reporting, as a Boolean, whether Realist permission is held.
 */
package com.quanelor.interactor.realist

fun interface HasRealistPermissionInteractor {
    fun execute(): Boolean
}
