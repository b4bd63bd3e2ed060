/*
 * Supplies a Koin definition that builds the local data source for sort direction labels from an
 * Android Context.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.localdatasource.sortfilter.ListingSortFilterDirectionLabelLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x3 :
    (Scope, DefinitionParameters) -> ListingSortFilterDirectionLabelLocalDataSource {
    /**
     * Resolving Context here needs a Context binding in the scope; without one, scope.get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ListingSortFilterDirectionLabelLocalDataSource =
        ListingSortFilterDirectionLabelLocalDataSourceImpl(scope.get<Context>())
}
