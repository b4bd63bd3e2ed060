/*
 * Declares the contract for wiping the stored current-user data; execute takes no input and
 * returns nothing.
 */
package com.quanelor.interactor.user.current

interface CleanCurrentUserInfoInteractor {
    fun execute()
}
