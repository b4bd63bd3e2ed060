package com.quanelor.datasource.local.refvalues

import com.quanelor.data.AppLabel
import com.quanelor.data.LabelKey

/**
 * getAppLabel returns an empty label for a key with no stored label.
 */
interface AppLabelLocalDataSource {
    fun updateAll(appLabels: List<AppLabel>)
    fun getAppLabel(labelKey: LabelKey): AppLabel
}
