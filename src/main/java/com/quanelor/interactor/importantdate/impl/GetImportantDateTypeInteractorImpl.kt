/*
 * Loads important date types from local storage and indexes them by typeId for lookup.
 */
package com.quanelor.interactor.importantdate.impl

import com.quanelor.data.importantdate.ImportantDateType
import com.quanelor.datasource.local.importantdate.ImportantDateTypeLocalDataSource
import com.quanelor.interactor.importantdate.GetImportantDateTypeInteractor

class GetImportantDateTypeInteractorImpl(
    private val dataSource: ImportantDateTypeLocalDataSource
) : GetImportantDateTypeInteractor {

    /**
     * associateBy keeps the last entry for a repeated typeId, so earlier duplicates are dropped,
     * and empty storage gives an empty map.
     */
    override fun execute(): Map<Int, ImportantDateType> =
        dataSource.get().associateBy { it.typeId }

}
