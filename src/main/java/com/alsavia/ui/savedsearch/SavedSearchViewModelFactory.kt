/*
 * Chooses which saved-search view model to build: the matrix one when isMatrix is set, otherwise
 * an agent or local one depending on the current application config. Each model gets its own new
 * SavedSearchRepository.
 */
package com.alsavia.ui.savedsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.repository.SavedSearchRepository

import org.koin.java.KoinJavaComponent

class SavedSearchViewModelFactory(private val isMatrix: Boolean) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (!isMatrix) {
            val getCurrentApplicationConfigInteractor: Lazy<GetCurrentApplicationConfigInteractor> =
                KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor::class.java)
            // The config is read each time create runs; a non-free config yields the agent model
            // and a free one the local model.
            val applicationConfig = getCurrentApplicationConfigInteractor.value.execute()

            if (!applicationConfig.isFree) {
                // modelClass is ignored and the result is cast unchecked, so callers must request
                // a type the chosen model actually is.
                AgentSavedSearchViewModel(
                    SavedSearchRepository()
                ) as T
            } else {
                LocalSavedSearchViewModel(
                    SavedSearchRepository()
                ) as T
            }
        } else {
            MatrixSavedSearchViewModel(
                SavedSearchRepository()
            ) as T
        }
    }
}
