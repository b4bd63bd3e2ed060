/*
 * Treats criteria as an old saved search if SearchCriteriaUtil finds top hard-coded or top dynamic
 * criteria.
 */
package com.alsavia.ui.utils

object SavedSearchUtil {
    @JvmStatic
    fun isOldSavedSearch(criteria: Map<String, *>): Boolean {
        return SearchCriteriaUtil.containTopHardCodedCriteria(criteria) || SearchCriteriaUtil.containTopDynamicCriteria(criteria)
    }
}
