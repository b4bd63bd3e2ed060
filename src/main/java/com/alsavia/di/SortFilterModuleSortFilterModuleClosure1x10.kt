/*
 * Supplies a Koin definition that builds the interactor for updating the default listing sort
 * filter. Its only dependency is the listing sort filter local data source, the same type the
 * getters in this package read.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.sortfilter.UpdateDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.impl.UpdateDefaultListingSortFilterInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x10 :
    (Scope, DefinitionParameters) -> UpdateDefaultListingSortFilterInteractor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UpdateDefaultListingSortFilterInteractor =
        UpdateDefaultListingSortFilterInteractorImpl(scope.get<ListingSortFilterLocalDataSource>())
}
