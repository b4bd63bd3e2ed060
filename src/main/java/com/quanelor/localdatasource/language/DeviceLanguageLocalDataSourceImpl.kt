/*
 * Gives the device language as a Language keyed by the default locale's language code and labelled
 * with its display name, or null.
 */
package com.quanelor.localdatasource.language

import com.quanelor.data.Language
import com.quanelor.datasource.local.language.DeviceLanguageLocalDataSource
import java.util.Locale

/**
 * The device language is the default locale's language code (e.g. "en"), read on each call.
 */
class DeviceLanguageLocalDataSourceImpl : DeviceLanguageLocalDataSource {

    override fun execute(): Language? {
        val locale = Locale.getDefault()
        // An empty code, as in the root locale, gives null instead of a Language with a blank key.
        return locale.language.takeIf { it.isNotEmpty() }?.let { Language(key = it, label = locale.displayLanguage) }
    }
}
