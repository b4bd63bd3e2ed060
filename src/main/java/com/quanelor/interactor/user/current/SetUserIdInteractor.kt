/*
 * Declares the contract for computing and publishing the current user's id; execute takes no
 * arguments.
 */
package com.quanelor.interactor.user.current

interface SetUserIdInteractor {
    fun execute()
}
