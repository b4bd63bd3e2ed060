/*
 * Declares a contract that answers whether this is a portal content client.
 */
package com.quanelor.interactor.applicationconfig

fun interface IsPortalContentClientInteractor {
    fun execute(): Boolean
}
