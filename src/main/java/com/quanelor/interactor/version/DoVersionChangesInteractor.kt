/*
 * Contract for a suspending call that returns a Response of String.
 */
package com.quanelor.interactor.version

import com.quanelor.data.Response

interface DoVersionChangesInteractor {
    suspend fun execute(): Response<String>
}
