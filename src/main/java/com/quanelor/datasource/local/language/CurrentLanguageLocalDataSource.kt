package com.quanelor.datasource.local.language

import com.quanelor.data.Language

/**
 * get is non-null, so a language is expected to exist even after clean.
 */
interface CurrentLanguageLocalDataSource {
    fun update(language: Language)
    fun get(): Language
    fun clean()
}
