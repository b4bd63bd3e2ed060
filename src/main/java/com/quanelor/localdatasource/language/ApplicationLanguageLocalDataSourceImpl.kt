/*
 * Stores the application language list as Gson JSON in its own "applicationLanguages" preferences
 * file, apart from the contact and current language stores. update overwrites the stored list, get
 * parses it back or returns an empty list when the key is absent, and clean removes the key so
 * that the next get is empty again.
 */
package com.quanelor.localdatasource.language

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.Language
import com.quanelor.datasource.local.language.ApplicationLanguageLocalDataSource

class ApplicationLanguageLocalDataSourceImpl(
    private val context: Context,
): ApplicationLanguageLocalDataSource {

    companion object {
        private const val APPLICATION_LANGUAGES_KEY = "app_languages"
    }


    override fun get(): List<Language> {
        val preferences = context.getSharedPreferences(
            "applicationLanguages",
            Context.MODE_PRIVATE
        )
        val languagesString = preferences.getString(
            APPLICATION_LANGUAGES_KEY,
            null
        ) ?: return emptyList()

        // The TypeToken keeps the element type, so Gson yields Language objects rather than
        // generic maps.
        val listType = object : TypeToken<List<Language>>() {}.type
        return Gson().fromJson(languagesString, listType)
    }


    /**
     * Null elements are accepted here, and Gson writes them as JSON null entries inside the array.
     */
    override fun update(languages: List<Language?>) {
        val languageListString = Gson().toJson(languages)

        languageListString?.let {
            val preferences = context.getSharedPreferences(
                "applicationLanguages",
                Context.MODE_PRIVATE
            )

            preferences.edit().apply {
                putString(APPLICATION_LANGUAGES_KEY, languageListString)
                // apply is asynchronous for disk, but the in-memory value changes immediately, so
                // a get right after update sees the new list.
                apply()
            }
        }
    }


    override fun clean() {
        context.getSharedPreferences("applicationLanguages",Context.MODE_PRIVATE).edit().apply {
            remove(APPLICATION_LANGUAGES_KEY)
            apply()
        }
    }

}
