/*
 * Function object that gets an AgentListingConfigViewModel for the stored fragment through Koin's
 * getViewModel. It passes through the qualifier, the optional saved-state Bundle supplier, the
 * owner supplier and the parameter definition. The owner supplier decides which view model store
 * holds the instance.
 */
package com.alsavia.ui.agent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.alsavia.ui.agent.listing.AgentListingConfigViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner

class AgentInfoFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return fragment.getViewModel(
            qualifier,
            state,
            owner,
            AgentListingConfigViewModel::class,
            parameters
        )
    }
}
