/*
 * Builds ProspectLoginAuthorizeViewModel for ViewModelProvider by pulling its two interactors from
 * the Koin container reached through the given activity. The lookups happen on each create call,
 * not when the factory is constructed.
 */
package com.alsavia.ui.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.oauth.AuthorizeInteractor
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor
import org.koin.android.ext.android.getKoin

class ProspectLoginAuthorizeViewModelFactory(
    private val activity: Activity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val authorizeInteractor = activity.getKoin().get<AuthorizeInteractor>()
        val clearCurrentAuthorizationInfoInteractor = activity.getKoin().get<ClearCurrentAuthorizationInfoInteractor>()
        // The requested modelClass is not consulted: this factory always builds this one view
        // model type, hence the suppressed unchecked cast to T.
        return ProspectLoginAuthorizeViewModel(
            authorizeInteractor = authorizeInteractor,
            clearCurrentAuthorizationInfoInteractor = clearCurrentAuthorizationInfoInteractor
        ) as T
    }
}
