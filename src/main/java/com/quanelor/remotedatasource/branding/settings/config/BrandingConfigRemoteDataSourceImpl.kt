/*
 * Fetches and saves the editable branding configuration through remote services, running each call
 * on the IO dispatcher. Both operations create a fresh service from the service factory on every
 * call. The mapper converts between the domain and remote shapes, so this class only orders the
 * request steps and wraps the result. Any thrown error, including one raised during mapping,
 * becomes a failure response instead of propagating.
 */
package com.quanelor.remotedatasource.branding.settings.config

import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig
import com.quanelor.datasource.remote.branding.BrandingConfigRemoteDataSource
import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.branding.settings.config.service.getpictures.GetPicturesService
import com.quanelor.remotedatasource.branding.settings.config.service.setpictures.SetPicturesRequest
import com.quanelor.remotedatasource.branding.settings.config.service.setpictures.SetPicturesService
import com.quanelor.remotedatasource.common.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrandingConfigRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val editableBrandingConfigRemoteEntityMapper: EditableBrandingConfigRemoteEntityMapper
) : BrandingConfigRemoteDataSource {

    /**
     * Maps every returned picture but keeps only the first; an empty pictures list makes first()
     * throw NoSuchElementException, which the catch turns into a Failure.
     */
    override suspend fun get(): Response<EditableBrandingConfig.CustomBrandingConfig> {
        return withContext(Dispatchers.IO) {
            try {
                val getPicturesService = serviceFactory.create(GetPicturesService::class.java)
                val response = getPicturesService.getPictures()

                val brandingConfigs = response.body.pictures.map { pictureFeatureRemoteEntity ->
                    editableBrandingConfigRemoteEntityMapper.toBrandingConfig(pictureFeatureRemoteEntity)
                }

                Response.Success(brandingConfigs.first())
            } catch (throwable: Throwable) {
                Response.Failure(throwable)
            }
        }
    }

    /**
     * Sends the config as a one-element picture list and ignores the service's return value, so
     * Success(true) means only that the call finished without throwing.
     */
    override suspend fun update(brandingConfig: EditableBrandingConfig): Response<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val setPicturesService = serviceFactory.create(SetPicturesService::class.java)
                val pictureRemoteEntity =
                    editableBrandingConfigRemoteEntityMapper.toPictureRemoteEntity(brandingConfig)
                val setPicturesRequest =
                    SetPicturesRequest(
                        SetPicturesRequest.Body(
                            listOf(pictureRemoteEntity)
                        )
                    )

                setPicturesService.updatePictures(setPicturesRequest)

                Response.Success(true)
            } catch (throwable: Throwable) {
                Response.Failure(throwable)
            }
        }
    }
}
