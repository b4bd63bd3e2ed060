/*
 * Declares a single call that returns the device language, or null.
 */
package com.quanelor.datasource.local.language

import com.quanelor.data.Language

interface DeviceLanguageLocalDataSource {
    fun execute(): Language?
}
