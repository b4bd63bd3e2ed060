/*
 * Supplies a Koin definition that builds the interactor for the label of the current sort filter
 * selection. It combines both label sources: the sort filter label data source (built by the 1x2
 * closure) and the direction label data source (built by the 1x3 closure).
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetListingSortFilterSelectionLabelInteractor
import com.quanelor.interactor.sortfilter.impl.GetListingSortFilterSelectionLabelInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x6 :
    (Scope, DefinitionParameters) -> GetListingSortFilterSelectionLabelInteractor {
    /**
     * Argument order must match the constructor: the filter label source comes first, then the
     * direction label source.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetListingSortFilterSelectionLabelInteractor =
        GetListingSortFilterSelectionLabelInteractorImpl(
            scope.get<ListingSortFilterLabelLocalDataSource>(),
            scope.get<ListingSortFilterDirectionLabelLocalDataSource>()
        )
}
