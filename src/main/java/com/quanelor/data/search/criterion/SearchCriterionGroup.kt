/*
 * Maps search field groups to short string keys and back again.
 */
package com.quanelor.data.search.criterion

enum class SearchCriterionGroup(val key: String) {
	SEARCH_MAIN_TOP_FIELD("top"),
	SEARCH_MAIN_BOTTOM_FIELD("main"),
	SEARCH_ADVANCED_FIELD("adv");

	companion object {

		@JvmStatic
		fun fromKey(key: String): SearchCriterionGroup {
			// Scans all constants, so fromKey("adv") gives SEARCH_ADVANCED_FIELD; an unknown key
			// throws IllegalStateException instead of returning null.
			return SearchCriterionGroup.values().find { it.key == key }
				?: throw IllegalStateException()
		}
	}
}
