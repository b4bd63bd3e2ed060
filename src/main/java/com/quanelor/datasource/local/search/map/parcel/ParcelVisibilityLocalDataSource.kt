/*
 * Holds whether the parcel layer is visible; setVisible and setHidden switch it.
 */
package com.quanelor.datasource.local.search.map.parcel

interface ParcelVisibilityLocalDataSource {

    fun isVisible(): Boolean
    fun setVisible()
    fun setHidden()
}
