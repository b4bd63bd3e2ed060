/*
 * Stores the contact language list as Gson JSON under one key in a dedicated "contactLanguages"
 * preferences file. update replaces the entire list, get deserializes it or returns an empty list
 * when nothing is stored, and clean deletes the key. Because the file name differs, this list
 * never collides with the application language list, even though both hold Language values.
 */
package com.quanelor.localdatasource.language

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.Language
import com.quanelor.datasource.local.language.ContactLanguageLocalDataSource

class ContactLanguageLocalDataSourceImpl(
    private val context: Context,
): ContactLanguageLocalDataSource {

    companion object {
        private const val CONTACT_LANGUAGES_KEY = "contact_languages"
    }


    override fun get(): List<Language> {
        val preferences = context.getSharedPreferences(
            "contactLanguages",
            Context.MODE_PRIVATE
        )
        val languagesString = preferences.getString(
            CONTACT_LANGUAGES_KEY,
            null
        ) ?: return emptyList()

        // The TypeToken carries List<Language> to Gson, so each element becomes a Language object.
        val listType = object : TypeToken<List<Language>>() {}.type
        return Gson().fromJson(languagesString, listType)
    }


    /**
     * The whole list is replaced on each call, and any null elements are written as JSON nulls.
     */
    override fun update(languages: List<Language?>) {
        val languageListString = Gson().toJson(languages)

        languageListString?.let {
            val preferences = context.getSharedPreferences(
                "contactLanguages",
                Context.MODE_PRIVATE
            )

            preferences.edit().apply {
                putString(CONTACT_LANGUAGES_KEY, languageListString)
                apply()
            }
        }
    }


    override fun clean() {
        // Only the key is removed; afterwards get falls back to an empty list.
        context.getSharedPreferences("contactLanguages",Context.MODE_PRIVATE).edit().apply {
            remove(CONTACT_LANGUAGES_KEY)
            apply()
        }
    }

}
