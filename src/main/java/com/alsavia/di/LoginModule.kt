/*
 * Registers the login remote-config view model with Koin.
 */
package com.alsavia.di

import com.alsavia.ui.login.ProspectLoginRemoteConfigViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
    // Both constructor arguments are resolved from Koin by type.
    viewModel { ProspectLoginRemoteConfigViewModel(get(), get()) }
}
