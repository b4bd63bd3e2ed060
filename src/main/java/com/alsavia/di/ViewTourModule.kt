/*
 * Declares a Koin module that supplies ViewTourViewModel.
 */
package com.alsavia.di

import com.alsavia.ui.viewtour.ViewTourViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewTourModule = module {
    // get() resolves the constructor argument by type from loaded modules.
    viewModel { ViewTourViewModel(get()) }
}
