/*
 * Builds the parcel info interactor from a realist session id repository, the remote parcel info
 * data source and a local realist URL source.
 */
package com.alsavia.di

import com.quanelor.interactor.search.map.parcel.GetParcelInfoInteractor
import com.quanelor.interactor.search.map.parcel.impl.GetParcelInfoInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x16 : (Scope, DefinitionParameters) -> GetParcelInfoInteractor {
    /**
     * Each of the three collaborators is resolved from the scope by its parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetParcelInfoInteractor =
        GetParcelInfoInteractorImpl(
            realistSessionIdRepository = scope.get(),
            parcelInfoRemoteDataSource = scope.get(),
            realistUrlLocalDataSource = scope.get()
        )
}
