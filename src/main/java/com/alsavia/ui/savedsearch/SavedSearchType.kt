/*
 * Selects which list a saved-search page shows: ordinary or matrix searches.
 */
package com.alsavia.ui.savedsearch

enum class SavedSearchType {
    SAVE_SEARCH, MATRIX_SEARCH
}
