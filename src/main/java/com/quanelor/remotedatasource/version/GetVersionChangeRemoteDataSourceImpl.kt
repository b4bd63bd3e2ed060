/*
 * Fetches a version change from the remote service and turns it into the data-layer VersionChange
 * wrapped in a Response. It builds a request body from the caller's reference-values version and
 * listing ids, then sends it through a service made by the shared ServiceFactory. The response
 * body then goes to the mapper. Any throwable on that path becomes a Failure instead of
 * propagating to the caller.
 */
package com.quanelor.remotedatasource.version

import com.quanelor.data.Response
import com.quanelor.data.version.VersionChange
import com.quanelor.datasource.remote.version.GetVersionChangeRemoteDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.version.mapper.GetVersionChangeRemoteEntityMapper
import com.quanelor.remotedatasource.version.service.GetVersionChangeRequest
import com.quanelor.remotedatasource.version.service.GetVersionChangeService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetVersionChangeRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val getVersionChangeRemoteEntityMapper: GetVersionChangeRemoteEntityMapper
) : GetVersionChangeRemoteDataSource {

    override suspend fun getVersionChange(
        listingIds: List<String>,
        refValuesVersion: String
    ): Response<VersionChange> {
        // Runs the whole exchange on the IO dispatcher, so the network call and parsing do not
        // block the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val service = serviceFactory.create(GetVersionChangeService::class.java)
                val getVersionChangeRequest = GetVersionChangeRequest(
                    request = GetVersionChangeRequest.Body(
                        version = refValuesVersion,
                        listingIds = listingIds
                    )
                )
                val response = service.getVersionChange(getVersionChangeRequest)
                val value = getVersionChangeRemoteEntityMapper.toEntity(response.body)
                Response.Success(value)
            } catch (exception: Throwable) {
                Response.Failure(exception)
            }
        }
    }
}
