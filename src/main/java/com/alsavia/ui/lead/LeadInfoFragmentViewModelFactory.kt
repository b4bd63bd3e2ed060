/*
 * Creates a LeadInfoFragmentViewModel with no arguments on every call; the unchecked cast holds
 * only for that class or a supertype.
 */
package com.alsavia.ui.lead

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [LeadInfoFragmentViewModel] of one lead;
 * the requested class is ignored.
 */
class LeadInfoFragmentViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LeadInfoFragmentViewModel() as T
}
