/*
 * Three data kinds, BASE, MIN and MAX, held by SearchCriterionData as its dataType.
 */
package com.quanelor.data.search.criterion

enum class SearchCriterionDataType {
	BASE,
	MIN,
	MAX,
}
