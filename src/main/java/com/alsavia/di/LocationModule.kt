/*
 * Registers the location provider with Koin.
 */
package com.alsavia.di

import com.alsavia.ui.utils.location.LocationProvider
import com.alsavia.ui.utils.location.ProspectsLocationProvider
import org.koin.dsl.module

val locationModule = module {
    // As a factory, each injection builds a new ProspectsLocationProvider.
    factory<LocationProvider> { ProspectsLocationProvider(get()) }
}
