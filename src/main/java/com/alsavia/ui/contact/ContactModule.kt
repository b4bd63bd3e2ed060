/*
 * Registers ContactInfoFragmentViewModel with Koin, built from the Context already held in the
 * container.
 */
package com.alsavia.ui.contact

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val contactModule = module {
    viewModel { ContactInfoFragmentViewModel(get<Context>()) }
}
