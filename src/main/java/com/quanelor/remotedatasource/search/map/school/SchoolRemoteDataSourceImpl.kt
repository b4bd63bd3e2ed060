/*
 * Fetches schools near the centre of the given map bounds from the remote school service. Each
 * call reads the app config and the current language, and hashes the app id with
 * CryptoUtil.sha1Encrypt to get the key. It sends the centre as "lat,lon" and maps the returned
 * entities; any exception thrown along the way comes back as Response.Failure.
 */
package com.quanelor.remotedatasource.search.map.school

import com.quanelor.core.CryptoUtil
import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School
import com.quanelor.datasource.remote.search.map.school.SchoolRemoteDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.remotedatasource.common.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchoolRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val mapper: SchoolRemoteEntityMapper,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getCurrentLanguageInteractor: GetCurrentLanguageInteractor
) : SchoolRemoteDataSource {

    override suspend fun getSchools(bounds: LatLngBounds): Response<List<School>> {
        // Every step, including the interactor reads, runs on Dispatchers.IO, so callers need not
        // switch threads themselves.
        return withContext(Dispatchers.IO) {
            runCatching {
                val encryptedKey = CryptoUtil.sha1Encrypt(getCurrentApplicationConfigInteractor.execute().appId)
                val currentLanguage = getCurrentLanguageInteractor.execute()
                val service = serviceFactory.createSchoolService()
                // E.g. a centre at 37.7, -122.4 is sent as "37.7,-122.4".
                val center = with(bounds.getCenter()) { "$latitude,$longitude" }
                val response = service.getSchools(center, currentLanguage.key, encryptedKey)
                Response.Success(mapper.toSchools(response))
            }.getOrElse { Response.Failure(it) }
        }
    }
}
