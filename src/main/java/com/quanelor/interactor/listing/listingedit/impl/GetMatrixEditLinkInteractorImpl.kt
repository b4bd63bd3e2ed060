/*
 * Fetches the edit link for a listing by passing the id straight to the remote data source. Its
 * Response is returned unchanged, whether it succeeds or fails.
 */
package com.quanelor.interactor.listing.listingedit.impl

import com.quanelor.data.Response
import com.quanelor.datasource.remote.listing.listingedit.GetMatrixEditLinkExternalDataSource
import com.quanelor.interactor.listing.listingedit.GetMatrixEditLinkInteractor

class GetMatrixEditLinkInteractorImpl(private val dataSource: GetMatrixEditLinkExternalDataSource) :
    GetMatrixEditLinkInteractor {

    override suspend fun execute(listingId: String): Response<String> {
        return dataSource.getMatrixEditLink(listingId)
    }
}
