/*
 * Returns a new CacheHelperWrapperImpl to Koin on each invoke; its no-argument constructor means
 * neither the scope nor the parameters are consulted.
 */
package com.alsavia.di

import com.alsavia.network.wrapper.CacheHelperWrapperImpl
import com.quanelor.utility.CacheHelperWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps CacheHelper for the domain layer; CacheHelper must be initialised before first use.
 */
internal object ApplicationModuleApplicationModulesClosure1x4 : (Scope, DefinitionParameters) -> CacheHelperWrapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CacheHelperWrapper =
        CacheHelperWrapperImpl()
}
