/*
 * Reports and toggles flood zone visibility; execute returns whether the layer shows.
 */
package com.quanelor.interactor.search.map.floodzone

interface FloodZoneVisibilityInteractor {
    fun execute(): Boolean
    fun setVisible()
    fun setHidden()
}
