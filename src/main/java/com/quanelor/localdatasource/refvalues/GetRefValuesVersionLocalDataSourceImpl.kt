/*
 * Reads the reference-values version from the settings wrapper, giving an empty string when none
 * is stored.
 */
package com.quanelor.localdatasource.refvalues

import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.utility.SettingsHelperWrapper

class GetRefValuesVersionLocalDataSourceImpl(
    private val settingsHelperWrapper: SettingsHelperWrapper
) : GetRefValuesVersionLocalDataSource {

    override fun execute(): String =
        settingsHelperWrapper.getRefValuesVersion() ?: ""

}
