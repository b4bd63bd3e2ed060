/*
 * Supplies a Koin definition that builds the default listing sort filter interactor from three
 * inputs: the listing sort filter local data source, the sort filter label data source and the
 * current application config interactor. The 1x1 and 1x7 closures both resolve the type built
 * here.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.impl.GetDefaultListingSortFilterInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x8 :
    (Scope, DefinitionParameters) -> GetDefaultListingSortFilterInteractor {
    /**
     * None of the three lookups returns a type built by the 1x1 or 1x7 closures, so resolving this
     * definition does not need those closures.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetDefaultListingSortFilterInteractor =
        GetDefaultListingSortFilterInteractorImpl(
            scope.get<ListingSortFilterLocalDataSource>(),
            scope.get<ListingSortFilterLabelLocalDataSource>(),
            scope.get<GetCurrentApplicationConfigInteractor>()
        )
}
