/*
 * Registers two factories: a ColorParser that needs nothing, keyed by its own class, and a
 * BrandingColorProvider whose five constructor arguments are each resolved by their declared
 * parameter types.
 */
package com.alsavia.di

import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.color.ColorParser
import org.koin.core.module.Module

/**
 * Module that provides the color parser and the branding color provider
 */
internal object RefValueModuleColorModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory { ColorParser() }
        module.factory<BrandingColorProvider> {
            BrandingColorProvider(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
