/*
 * Declares a local application language list; update accepts nullable entries, while get's return
 * type holds none.
 */
package com.quanelor.datasource.local.language

import com.quanelor.data.Language

interface ApplicationLanguageLocalDataSource {
    fun update(languages: List<Language?>)
    fun get(): List<Language>
    fun clean()
}
