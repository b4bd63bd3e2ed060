/*
 * ViewModelProvider.Factory for agent info screens; the provider calls create only when its store
 * lacks the model, so one instance lives per owner.
 */
package com.alsavia.ui.agent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [AgentInfoFragmentViewModel] of an agent profile;
 * the requested class is ignored.
 */
class AgentInfoFragmentViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AgentInfoFragmentViewModel() as T
}
