/*
 * Contract that answers a yes-or-no question and takes no input.
 */
package com.quanelor.interactor.listing.listingstatus

interface ContainMoreThenOneListingStatusInteractor {
    fun execute(): Boolean
}
