/*
 * Holds one search criterion's code, label, optional min and max bounds, step and data type, along
 * with a list of key and label items that can be searched by key.
 */
package com.quanelor.data.search.criterion

/**
 * The secondary constructors pass null for min and max and -1 for step when those are not given.
 */
class SearchCriterionData(var code: String?,
                          var label: String?,
                          var min: String?,
                          var max: String?,
                          var step: Int,
                          private val mDefaultValue: String?,
                          val dataType: SearchCriterionDataType) {

	//secondary constructors
	constructor(code: String?, label: String?, defaultValue: String?, dataType: SearchCriterionDataType) :
			this(code, label, null, null, -1, defaultValue, dataType)

	constructor(code: String?, label: String?, critStep: Int, defaultValue: String?, dataType: SearchCriterionDataType) :
			this(code, label, null, null, critStep, defaultValue, dataType)

	constructor(code: String?, label: String?, min: String?, max: String?, defaultValue: String?, dataType: SearchCriterionDataType) :
			this(code, label, min, max, -1, defaultValue, dataType)

	private val _items = arrayListOf<SearchCriterionLabel>()

	/**
	 * Exposes the backing list through the read-only List type, so callers cannot add items
	 * through this property.
	 */
	val items: List<SearchCriterionLabel> get() = _items

	/**
	 * Returns the first item whose key equals value, or null if none matches.
	 */
	fun getItemByValue(value: String): SearchCriterionLabel? {
		return _items.find { it.key == value }
	}

	/**
	 * A null default is turned into an empty string, so this getter never returns null.
	 */
	val defaultValue: String get() = mDefaultValue ?: ""
}
