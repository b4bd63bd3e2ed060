/*
 * Returns the auto post type list exactly as the local data source's getAll gives it. No filtering
 * or ordering is added here.
 */
package com.quanelor.interactor.facebook.impl

import com.quanelor.data.facebook.AutoPostType
import com.quanelor.datasource.local.facebook.AutoPostTypeLocalDataSource
import com.quanelor.interactor.facebook.GetAutoPostTypesInteractor

internal class GetAutoPostTypesInteractorImpl(
    private val autoPostTypeLocalDataSource: AutoPostTypeLocalDataSource
) : GetAutoPostTypesInteractor {

    override fun execute(): List<AutoPostType> = autoPostTypeLocalDataSource.getAll()

}
