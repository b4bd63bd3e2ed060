/*
 * Declares the use case that returns the list of auto post types.
 */
package com.quanelor.interactor.facebook

import com.quanelor.data.facebook.AutoPostType

interface GetAutoPostTypesInteractor {
    fun execute(): List<AutoPostType>
}
