/*
 * Returns a new DatabaseHelperWrapperImpl to Koin each time it is invoked, built without
 * arguments, so nothing is taken from the scope or the parameters.
 */
package com.alsavia.di

import com.alsavia.network.wrapper.DatabaseHelperWrapperImpl
import com.quanelor.utility.DatabaseHelperWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps DatabaseHelper for the domain layer; DatabaseHelper must be initialised before first use.
 */
internal object ApplicationModuleApplicationModulesClosure1x3 : (Scope, DefinitionParameters) -> DatabaseHelperWrapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DatabaseHelperWrapper =
        DatabaseHelperWrapperImpl()
}
