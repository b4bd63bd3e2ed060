package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the sync config view model on a repository of the application context; the requested
 * class is taken to be SyncConfigFragmentViewModel.
 */
class SyncConfigViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SyncConfigFragmentViewModel(SyncConfigRepository(context.applicationContext)) as T
}
