/*
 * Reports and toggles parcel layer visibility; execute returns whether the layer shows.
 */
package com.quanelor.interactor.search.map.parcel

interface ParcelVisibilityInteractor {
    fun execute(): Boolean
    fun setVisible()
    fun setHidden()
}
