/*
 * Fetches off-market listings for a given URL on the injected IO dispatcher and converts each
 * response item to an OffMarketListing through the entity mapper. The outcome is wrapped in a
 * Response. Any throwable from the request or from mapping is logged to crash reporting with the
 * URL. It is then returned as Response.Failure, not rethrown.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting

import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.data.Response
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.datasource.remote.listing.offmarket.offmarketlisting.OffMarketListingRemoteDataSource
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper.OffMarketListingRemoteEntityMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.net.URL

class OffMarketListingRemoteDataSourceImpl(
    private val offMarketListingService: OffMarketListingService,
    private val offMarketListingRemoteEntityMapper: OffMarketListingRemoteEntityMapper,
    private val crashReportingService: CrashReportingService,
    private val ioDispatcher: CoroutineDispatcher,
) : OffMarketListingRemoteDataSource {

    override suspend fun getOffMarketListings(url: URL): Response<List<OffMarketListing>> {
        return withContext(ioDispatcher) {
            try {
                // The URL is passed as a full string through @Url, so it replaces the Retrofit
                // base URL for this request.
                val response = offMarketListingService.getOffMarketListing(url.toString())

                val models = response.items
                    .map { entity -> offMarketListingRemoteEntityMapper.fromEntity(entity) }

                return@withContext Response.Success(models)
            } catch (throwable: Throwable) {
                crashReportingService.logOffMarketListingAPIError(url, throwable)

                return@withContext Response.Failure(throwable)
            }
        }
    }

}
