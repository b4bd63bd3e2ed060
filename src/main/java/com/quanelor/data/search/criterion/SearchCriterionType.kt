/*
 * Lists the criterion input kinds, decoded from integer codes by declaration order.
 */
package com.quanelor.data.search.criterion

enum class SearchCriterionType {
	FREE_TEXT,
	DATE,
	NUMBER,
	CHECKBOX,
	LOOKUP,
	DATE_RANGE,
	NUMBER_RANGE,
	LOOKUP_WITH_DEPENDENCIES,;

	companion object {

		@JvmStatic
		fun fromInt(intValue: Int): SearchCriterionType {
			// Matches on ordinal, so reordering constants changes decoding: fromInt(4) gives
			// LOOKUP, and out-of-range values throw IllegalStateException.
			return SearchCriterionType.values().find { it.ordinal == intValue }
				?: throw IllegalStateException()
		}
	}
}
