/*
 * Provides CartViewModel through Koin's viewModel DSL, which keeps the instance in the requesting
 * owner's ViewModelStore.
 */
package com.alsavia.di

import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor
import com.alsavia.repository.CartRepository
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.contact.cart.cartlist.CartViewModel
import com.alsavia.ui.utils.location.LocationProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cartModule = module {
    viewModel<CartViewModel> {
        // These explicit types must follow the constructor's parameter order.
        CartViewModel(
            get<CartRepository>(),
            get<ListingRepository>(),
            get<LocationProvider>(),
            get<GetListingSortFilterInteractor>()
        )
    }
}
