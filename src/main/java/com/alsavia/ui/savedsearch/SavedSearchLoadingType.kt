/*
 * States of a saved-search screen: idle, loading, or deleting.
 */
package com.alsavia.ui.savedsearch

enum class SavedSearchLoadingType {
    NONE, LOADING, DELETE
}
