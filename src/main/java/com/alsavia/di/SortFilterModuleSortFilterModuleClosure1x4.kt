/*
 * Supplies a Koin definition that builds the interactor for getting all listing sort filter
 * labels. It takes the label local data source as its only dependency, the type the 1x2 closure
 * produces.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterLabelsInteractor
import com.quanelor.interactor.sortfilter.impl.GetAllListingSortFilterLabelsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x4 :
    (Scope, DefinitionParameters) -> GetAllListingSortFilterLabelsInteractor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetAllListingSortFilterLabelsInteractor =
        GetAllListingSortFilterLabelsInteractorImpl(scope.get<ListingSortFilterLabelLocalDataSource>())
}
