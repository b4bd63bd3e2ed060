/*
 * Supplies a Koin definition that builds the interactor returning the default listing sort
 * filters. It depends on three interactors resolved from the scope: the single default sort filter
 * getter, a user feature permission check and the current application config getter. The single
 * default getter is the type the 1x8 closure builds.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFiltersInteractor
import com.quanelor.interactor.sortfilter.impl.GetDefaultListingSortFiltersInteractorImpl
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SortFilterModuleSortFilterModuleClosure1x7 :
    (Scope, DefinitionParameters) -> GetDefaultListingSortFiltersInteractor {
    /**
     * All three lookups happen on every call; if any type is unbound, scope.get throws before the
     * constructor runs.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GetDefaultListingSortFiltersInteractor =
        GetDefaultListingSortFiltersInteractorImpl(
            scope.get<GetDefaultListingSortFilterInteractor>(),
            scope.get<IsUserFeatureAllowedInteractor>(),
            scope.get<GetCurrentApplicationConfigInteractor>()
        )
}
