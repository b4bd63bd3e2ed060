/*
 * Fetches all branding presets by delegating to the remote preset source, with no filtering,
 * sorting or caching, so the Response reaches the caller exactly as returned.
 */
package com.quanelor.interactor.branding.settings.preset.impl

import com.quanelor.data.Response
import com.quanelor.data.branding.BrandingPreset
import com.quanelor.datasource.remote.branding.BrandingPresetRemoteDataSource
import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor

class GetAllBrandingPresetsInteractorImpl(
    private val brandingPresetRemoteDataSource: BrandingPresetRemoteDataSource
) : GetAllBrandingPresetsInteractor {

    override suspend fun execute(): Response<List<BrandingPreset>> = brandingPresetRemoteDataSource.getAll()
}
