/*
 * Declares the use case that returns the current, non-null host type.
 */
package com.quanelor.interactor.hosttype

import com.quanelor.data.HostType

interface GetCurrentHostTypeInteractor {
    fun execute(): HostType
}
