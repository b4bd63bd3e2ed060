/*
 * Pairs a display label with the key that getItemByValue matches against.
 */
package com.quanelor.data.search.criterion

data class SearchCriterionLabel(val label: String, val key: String)
