/*
 * Expands one listing status group type into its status keys by resolving the groups for that
 * single type.
 */
package com.alsavia.ui.common.extensionfunctions

import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.data.listing.listingstatus.toStatusKeys
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor
import org.koin.java.KoinJavaComponent.inject

fun ListingStatusGroupType.toStatusKeys() : List<String>{
    // Resolves the interactor through Koin on every call and reads it at once, wrapping this type
    // in a one-element list.
    return inject<GetListingStatusGroupsFromTypesInteractor>(GetListingStatusGroupsFromTypesInteractor::class.java).value.execute(listOf(this)).toStatusKeys()
}
