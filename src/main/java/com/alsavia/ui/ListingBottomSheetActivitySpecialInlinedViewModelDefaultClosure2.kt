/*
 * Function object that, when invoked, gets a CurrentSelectedListingViewModel for the stored
 * activity through Koin's getViewModel. It passes along unchanged the stored qualifier, the
 * optional saved-state Bundle supplier, the owner supplier and the parameter definition.
 */
package com.alsavia.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.alsavia.ui.listingInfo.CurrentSelectedListingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListingBottomSheetActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The view model is held in the store that owner supplies, so repeated invokes against the
        // same owner return the instance already kept there.
        return activity.getViewModel(
            qualifier,
            state,
            owner,
            CurrentSelectedListingViewModel::class,
            parameters
        )
    }
}
