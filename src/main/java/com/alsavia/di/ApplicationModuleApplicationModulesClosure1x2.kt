/*
 * Returns a new SettingsHelperWrapperImpl to Koin on every invoke; its constructor takes no
 * arguments, so neither the scope nor the parameters are consulted.
 */
package com.alsavia.di

import com.alsavia.network.wrapper.SettingsHelperWrapperImpl
import com.quanelor.utility.SettingsHelperWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps SettingsHelper for the domain layer; the wrapper holds no state of its own.
 */
internal object ApplicationModuleApplicationModulesClosure1x2 : (Scope, DefinitionParameters) -> SettingsHelperWrapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsHelperWrapper =
        SettingsHelperWrapperImpl()
}
