/*
 * Declares the contract for producing the identifier string that is reported as the current user's
 * id.
 */
package com.quanelor.interactor.user.current

interface CreateUserIdInteractor {
    fun execute(): String
}
