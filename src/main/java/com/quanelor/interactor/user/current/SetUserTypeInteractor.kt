/*
 * Declares the contract for a no-argument action that sets the user's type; it returns nothing.
 */
package com.quanelor.interactor.user.current

interface SetUserTypeInteractor {
    fun execute()
}
