/*
 * Holds a single current Language as JSON in the "currentLanguages" preferences file. update
 * serializes and overwrites it, clean removes it, and get returns the parsed Language or null when
 * nothing has been stored. Unlike the list stores, absence is reported as null rather than as an
 * empty value.
 */
package com.quanelor.localdatasource.language

import android.content.Context
import com.google.gson.Gson
import com.quanelor.data.Language
import com.quanelor.datasource.local.language.CurrentLanguageLocalDataSource

class CurrentLanguageLocalDataSourceImpl(
    private val context: Context,
): CurrentLanguageLocalDataSource {

    companion object {
        private const val CURRENT_LANGUAGE_KEY = "current_language"
    }


    override fun get(): Language? {
        val preferences = context.getSharedPreferences(
            "currentLanguages",
            Context.MODE_PRIVATE
        )
        // A missing key yields null from getString, which deserialize passes through as null.
        return deserialize(preferences.getString(CURRENT_LANGUAGE_KEY, null))
    }


    override fun update(language: Language) {
        val preferences = context.getSharedPreferences(
            "currentLanguages",
            Context.MODE_PRIVATE
        )

        preferences.edit().apply {
            putString(CURRENT_LANGUAGE_KEY, serialize(language))
            // apply updates the in-memory preferences at once, so a following get returns this
            // language even before the disk write finishes.
            apply()
        }
    }


    override fun clean() {
        context.getSharedPreferences("currentLanguages", Context.MODE_PRIVATE).edit().apply {
            remove(CURRENT_LANGUAGE_KEY)
            apply()
        }
    }


    private fun deserialize(languagesJsonString: String?): Language? {
        // The elvis return stops a null string from ever reaching Gson.
        languagesJsonString ?: return null
        return Gson().fromJson(languagesJsonString, Language::class.java)
    }


    private fun serialize(language: Language): String? = Gson().toJson(language)
}
