/*
 * Keeps the Context it was built with and hands it to every AgentListFragmentViewModel it creates;
 * ViewModelProvider calls create only when its store lacks that model.
 */
package com.alsavia.ui.agent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [AgentListFragmentViewModel] of the member list with the fragment's context;
 * the requested class is ignored.
 */
class AgentListFragmentViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AgentListFragmentViewModel(context) as T
}
