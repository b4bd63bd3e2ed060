/*
 * Loads every branding preset on the IO dispatcher. A GetBrandingPresetsService is created from
 * serviceFactory, its getAll response is unwrapped through body.presets, and each entity is
 * converted by BrandingPresetRemoteEntityMapper.
 */
package com.quanelor.remotedatasource.branding.preset

import com.quanelor.data.Response
import com.quanelor.data.Response.Failure
import com.quanelor.data.Response.Success
import com.quanelor.data.branding.BrandingPreset
import com.quanelor.datasource.remote.branding.BrandingPresetRemoteDataSource
import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import com.quanelor.remotedatasource.branding.preset.service.GetBrandingPresetsService
import com.quanelor.remotedatasource.common.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrandingPresetRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val brandingPresetRemoteEntityMapper: BrandingPresetRemoteEntityMapper,
): BrandingPresetRemoteDataSource {

    override suspend fun getAll(): Response<List<BrandingPreset>> {
        return withContext(Dispatchers.IO) {
            // Anything thrown while creating the service, making the network call or mapping is
            // returned as Failure instead of propagating to the caller.
            try {
                // A new service instance is requested on every call to getAll.
                val service = serviceFactory.create(GetBrandingPresetsService::class.java)
                val brandingPresets = service.getAll().body.presets.map {
                    brandingPresetRemoteEntityMapper.toBrandingPreset(it)
                }
                Success(brandingPresets)
            } catch (throwable: Throwable) {
                Failure(throwable)
            }
        }
    }
}
