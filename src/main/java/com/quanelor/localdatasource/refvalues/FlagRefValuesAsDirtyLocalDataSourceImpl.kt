/*
 * Saves a new reference-values version through the settings wrapper, with null and true as its
 * other two arguments.
 */
package com.quanelor.localdatasource.refvalues

import com.quanelor.datasource.local.refvalues.FlagRefValuesAsDirtyLocalDataSource
import com.quanelor.utility.SettingsHelperWrapper

class FlagRefValuesAsDirtyLocalDataSourceImpl(
    private val settingsHelperWrapper: SettingsHelperWrapper
) : FlagRefValuesAsDirtyLocalDataSource {

    override fun execute(newVersion: String) {
        settingsHelperWrapper.saveRefValuesVersion(newVersion, null, true)
    }

}
