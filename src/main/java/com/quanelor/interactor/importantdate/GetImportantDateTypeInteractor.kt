/*
 * Declares the contract for reading important date types keyed by their type id.
 */
package com.quanelor.interactor.importantdate

import com.quanelor.data.importantdate.ImportantDateType

interface GetImportantDateTypeInteractor {

    fun execute(): Map<Int, ImportantDateType>

}
