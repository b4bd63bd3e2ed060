/*
 * Holds whether the flood zone layer is visible; setVisible and setHidden switch it.
 */
package com.quanelor.datasource.local.search.map.floodzone

interface FloodZoneVisibilityLocalDataSource {

    fun isVisible(): Boolean
    fun setVisible()
    fun setHidden()
}
