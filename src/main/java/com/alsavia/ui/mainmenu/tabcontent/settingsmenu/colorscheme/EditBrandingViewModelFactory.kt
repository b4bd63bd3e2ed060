/*
 * Builds the edit-branding view model, taking both interactors from the Koin container reached
 * through the given activity.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor
import org.koin.android.ext.android.getKoin

class EditBrandingViewModelFactory(private val activity: Activity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val getBrandingConfigInteractor =
            activity.getKoin().get<GetBrandingConfigInteractor>()
        val updateBrandingConfigInteractor =
            activity.getKoin().get<UpdateBrandingConfigInteractor>()
        // modelClass is not consulted, so every call returns an EditBrandingViewModel cast
        // unchecked to T, and the interactors are resolved afresh on each create.
        return EditBrandingViewModel(
            getBrandingConfigInteractor,
            updateBrandingConfigInteractor
        ) as T
    }
}
