/*
 * Wraps the SchoolRepository from the scope in a GetSchoolInteractorImpl, and ignores the call
 * parameters.
 */
package com.alsavia.di

import com.quanelor.interactor.search.map.school.GetSchoolInteractor
import com.quanelor.interactor.search.map.school.impl.GetSchoolInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x23:(Scope, DefinitionParameters)->GetSchoolInteractor  {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSchoolInteractor {
        // Resolving the repository in turn resolves both school data sources, and through the
        // local one the DAO and database.
        return GetSchoolInteractorImpl(schoolRepository = scope.get())
    }
}
