/*
 * Registers with Koin one shared ProspectsLocationProvider, with its constructor argument resolved
 * from the dependency graph.
 */
package com.alsavia.ui.utils

import com.alsavia.ui.utils.location.ProspectsLocationProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val utilsModule: Module = module {
    single { ProspectsLocationProvider(get()) }
}
