/*
 * Declares the contract for a no-argument action that sets the user's name; it returns nothing.
 */
package com.quanelor.interactor.user.current

interface SetUserNameInteractor {
    fun execute()
}
