/*
 * Kinds of lookup searches, each flagged by whether it is an extra parameter.
 */
package com.quanelor.data.search.criterion

enum class LookupSearchType(val isExtraParam: Boolean) {
	CITY(false),
	AREA(false),
	CATEGORY_PROPERTY_TYPE(false),
	CATEGORY_PROPERTY(false),
	STATUS(false),
	/**
	 * Only these three constants set isExtraParam to true.
	 */
	SEARCH_MAIN_TOP_FIELD(true),
	SEARCH_MAIN_BOTTOM_FIELD(true),
	SEARCH_ADVANCED_FIELD(true);
}
