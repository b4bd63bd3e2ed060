/*
 * Prepares share content for listings: each request sends only the listing ids to the share
 * repository, and the subject and body it returns are posted as one value, email to one stream and
 * SMS to another. Every failure is posted to the inherited error stream. It also marks one
 * favorite as read, reporting only errors.
 */
package com.alsavia.ui.search.results.viewmodel

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.alsavia.data.ShareListingData
import com.alsavia.repository.ShareListingRepository
import com.alsavia.repository.impl.FavoriteRepositoryImpl
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.common.SingleLiveEvent

class ListingListFragmentViewModel(
    private val shareListingRepository: ShareListingRepository,
    private val favoriteRepository: FavoriteRepositoryImpl
) : BaseViewModel() {

    private val _listingPublicEmail = SingleLiveEvent<ShareListingData>()
    val listingPublicEmail: SingleLiveEvent<ShareListingData>
        get() = _listingPublicEmail

    /**
     * Both the client and the agent SMS requests post here, so an observer cannot tell which one
     * produced the content.
     */
    private val _shareSmsListingData = SingleLiveEvent<ShareListingData>()
    val shareSmsListingData: SingleLiveEvent<ShareListingData>
        get() = _shareSmsListingData

    fun sendGetListingPublicEmail(listings: List<ListingSummary>) {
        shareListingRepository.getEmailContentForClientAppListing(listings.map { it.id }, { subject, content ->
            _listingPublicEmail.postValue(ShareListingData(subject, content))
        }) { _error.postValue(it) }
    }

    fun sendGetListingPublicSMS(listings: List<ListingSummary>) {
        shareListingRepository.getSmsContentForClientAppListing(listings.map { it.id }, { subject, content ->
            _shareSmsListingData.postValue(
                ShareListingData(
                    subject,
                    content
                )
            )
        }) { _error.postValue(it) }
    }

    /**
     * The agent variant also passes the language to the repository.
     */
    fun sendGetListingAgentSMS(listings: List<ListingSummary>, language: String) {
        shareListingRepository.getSmsContentForAgentAppListing(listings.map { it.id }, language, { subject, content ->
            _shareSmsListingData.postValue(
                ShareListingData(
                    subject, content
                )
            )
        }) { _error.postValue(it) }
    }

    fun markFavoriteAsRead(listingId: String, contactId: String, favoriteStatusType: FavoriteStatusType) {
        // Wraps the single id in a list, and the empty success callback means a successful mark
        // produces no event.
        favoriteRepository.markFavoriteAsRead(listOf(listingId), contactId, favoriteStatusType, {}) {
            _error.postValue(
                it
            )
        }
    }
}
