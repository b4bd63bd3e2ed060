/*
 * Builds the presets view model, with its interactor resolved from the Koin container reached
 * through the given activity.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor
import org.koin.android.ext.android.getKoin

class BrandingPresetsViewModelFactory(private val activity: Activity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val getAllBrandingPresetsInteractor =
            activity.getKoin().get<GetAllBrandingPresetsInteractor>()
        // modelClass is ignored, and the result is always a BrandingPresetsViewModel cast
        // unchecked to T.
        return BrandingPresetsViewModel(getAllBrandingPresetsInteractor) as T
    }
}
