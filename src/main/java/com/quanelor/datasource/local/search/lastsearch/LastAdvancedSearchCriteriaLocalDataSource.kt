/*
 * Stores the last advanced search criteria map, whose values update accepts as nullable; get
 * returns null-free values, or null.
 */
package com.quanelor.datasource.local.search.lastsearch

interface LastAdvancedSearchCriteriaLocalDataSource {

    fun update(searchCriteria: Map<String, Any?>)
    fun get(): Map<String, Any>?
    fun clear()
}
