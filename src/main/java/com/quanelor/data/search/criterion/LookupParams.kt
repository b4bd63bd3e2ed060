/*
 * Bundles the lookup search type with flags for multi-select and search support.
 */
package com.quanelor.data.search.criterion

data class LookupParams(val type: LookupSearchType,
                        val isMultiSelect: Boolean,
                        val isSearchable: Boolean)
