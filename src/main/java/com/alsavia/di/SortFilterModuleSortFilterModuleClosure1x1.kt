/*
 * Supplies a Koin definition that builds the listing sort filter getter from two scope lookups:
 * the listing sort filter local data source and the default sort filter interactor.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.impl.GetListingSortFilterInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x1 :
    (Scope, DefinitionParameters) -> GetListingSortFilterInteractor {
    /**
     * Both lookups run on every call, in argument order, and scope.get throws if either type has
     * no binding in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetListingSortFilterInteractor =
        GetListingSortFilterInteractorImpl(
            scope.get<ListingSortFilterLocalDataSource>(),
            scope.get<GetDefaultListingSortFilterInteractor>()
        )
}
