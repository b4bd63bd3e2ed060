/*
 * Each call wraps the given context in a new LeadListFragmentViewModel; the unchecked cast holds
 * only when that class or a supertype is requested.
 */
package com.alsavia.ui.lead

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [LeadListFragmentViewModel] of the lead list with the fragment's context;
 * the requested class is ignored.
 */
class LeadListFragmentViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LeadListFragmentViewModel(context) as T
}
