/*
 * Supplies a Koin definition that builds the listing sort filter local data source from an Android
 * Context. The 1x1, 1x8 and 1x10 closures all resolve this data source type.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.localdatasource.sortfilter.ListingSortFilterLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x9 :
    (Scope, DefinitionParameters) -> ListingSortFilterLocalDataSource {
    /**
     * Resolving Context requires a Context binding in the scope; otherwise scope.get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ListingSortFilterLocalDataSource =
        ListingSortFilterLocalDataSourceImpl(scope.get<Context>())
}
