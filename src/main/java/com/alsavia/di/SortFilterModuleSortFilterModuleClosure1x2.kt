/*
 * Supplies a Koin definition that builds the sort filter label local data source from an Android
 * Context resolved from the scope.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.localdatasource.sortfilter.ListingSortFilterLabelLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x2 :
    (Scope, DefinitionParameters) -> ListingSortFilterLabelLocalDataSource {
    /**
     * A Context must be bound in the scope before this runs, or scope.get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ListingSortFilterLabelLocalDataSource =
        ListingSortFilterLabelLocalDataSourceImpl(scope.get<Context>())
}
