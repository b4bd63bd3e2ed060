package com.quanelor.datasource.local.language

import com.quanelor.data.Language

/**
 * get is null when no language was saved, or after clean.
 */
interface CurrentLanguageLocalDataSource {
    fun update(language: Language)
    fun get(): Language?
    fun clean()
}
