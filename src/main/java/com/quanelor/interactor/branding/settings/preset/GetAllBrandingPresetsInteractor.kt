/*
 * Contract for fetching every available branding preset as a suspending call returning a
 * Response-wrapped list.
 */
package com.quanelor.interactor.branding.settings.preset

import com.quanelor.data.Response
import com.quanelor.data.branding.BrandingPreset

interface GetAllBrandingPresetsInteractor {

    suspend fun execute(): Response<List<BrandingPreset>>
}
