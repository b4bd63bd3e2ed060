/*
 * Registers the preferences screen's ViewModel with Koin. It wires in one app config reader and
 * six read/write interactor pairs, one pair for each stored preference.
 */
package com.alsavia.di

import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences.PreferencesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val preferencesModule = module {
    viewModel {
        // Each named argument is resolved by its declared type through get(), so every interactor
        // must be defined in a loaded module or creating this ViewModel fails at runtime.
        PreferencesViewModel(
            getCurrentApplicationConfigInteractor = get(),
            getDefaultDownPaymentInteractor = get(),
            setDefaultDownPaymentInteractor = get(),
            getRememberLastMapSearchTypeInteractor = get(),
            setRememberLastMapSearchTypeInteractor = get(),
            getRememberLastAdvancedSearchInteractor = get(),
            setRememberLastAdvancedSearchInteractor = get(),
            getDefaultListingSortFiltersInteractor = get(),
            updateDefaultListingSortFilterInteractor = get(),
            getMyListingDefaultStatusesInteractor = get(),
            updateMyListingDefaultStatusesInteractor = get(),
            isTeamListingsEnabledInteractor = get(),
            setTeamListingsEnabledInteractor = get(),
        )
    }
}
