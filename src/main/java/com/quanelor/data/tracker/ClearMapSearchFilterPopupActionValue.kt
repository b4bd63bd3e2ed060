/*
 * Maps the clear-filters popup outcomes to the strings reported for tracking.
 */
package com.quanelor.data.tracker

enum class ClearMapSearchFilterPopupActionValue(val valueKey: String) {
    DISMISSED("dismissed"),
    CLICKED("clicked")
}
