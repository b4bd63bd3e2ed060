/*
 * Creates view models by fetching AgentListingCountViewModel from the Koin root scope reached
 * through the activity, with no qualifier or parameters, and casting it to the requested type T.
 */
package com.alsavia.ui.agent.listing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin

class AgentListingCountViewModelFactory(private val activity: Activity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val scope = activity.getKoin().scopeRegistry.rootScope

        return scope.get<AgentListingCountViewModel>( AgentListingCountViewModel::class, null, null ) as T
    }
}
