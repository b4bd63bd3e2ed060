/*
 * Declares a local store for the important date type list, with update and get but no clear call.
 */
package com.quanelor.datasource.local.importantdate

import com.quanelor.data.importantdate.ImportantDateType

interface ImportantDateTypeLocalDataSource {
    fun update(list: List<ImportantDateType>)
    fun get(): List<ImportantDateType>
}
