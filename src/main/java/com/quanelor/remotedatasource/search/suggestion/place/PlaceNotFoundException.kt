/*
 * Throwable carrying a placeId; instances with equal ids compare equal.
 */
package com.quanelor.remotedatasource.search.suggestion.place

internal data class PlaceNotFoundException(val placeId: String) : Throwable()
