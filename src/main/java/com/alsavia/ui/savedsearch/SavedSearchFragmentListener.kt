/*
 * Callbacks through which a host follows the fragment's delete-mode selection.
 */
package com.alsavia.ui.savedsearch

interface SavedSearchFragmentListener {
    fun enableDeleteMode()
    fun nbItemSelectedChanged(nbItems: Int)
}
