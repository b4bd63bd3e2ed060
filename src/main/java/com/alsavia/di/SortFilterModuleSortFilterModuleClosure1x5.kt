/*
 * Supplies a Koin definition that builds the interactor for getting all sort direction labels. It
 * depends only on the direction label local data source, which is the type the 1x3 closure builds
 * from a Context.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sortfilter.ListingSortFilterDirectionLabelLocalDataSource
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterDirectionLabelsInteractor
import com.quanelor.interactor.sortfilter.impl.GetAllListingSortFilterDirectionLabelsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x5 :
    (Scope, DefinitionParameters) -> GetAllListingSortFilterDirectionLabelsInteractor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetAllListingSortFilterDirectionLabelsInteractor =
        GetAllListingSortFilterDirectionLabelsInteractorImpl(scope.get<ListingSortFilterDirectionLabelLocalDataSource>())
}
