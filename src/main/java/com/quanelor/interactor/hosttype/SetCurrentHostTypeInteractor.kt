/*
 * Declares the use case that switches the current host type.
 */
package com.quanelor.interactor.hosttype

import com.quanelor.data.HostType

interface SetCurrentHostTypeInteractor {
    fun execute(hostType: HostType)
}
