/*
 * Stores the gender list as one JSON string in a private SharedPreferences file and parses the
 * whole list again on every read. update overwrites the stored list, clean deletes it, and get and
 * getAll both go through the same Gson parse, so after clean or before any update getAll returns
 * an empty list and get returns null.
 */
package com.quanelor.localdatasource.gender

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.Gender
import com.quanelor.datasource.local.gender.GenderLocalDataSource

class GenderLocalDataSourceImpl(
    private val context: Context,
): GenderLocalDataSource {

    companion object {
        /**
         * Serves as both the preferences file name and the key inside that file.
         */
        private const val GENDERS_KEY = "genders"
    }


    override fun get(key: String): Gender? =
        getAll().find { gender -> gender.key.lowercase() == key.lowercase() }


    override fun getAll(): List<Gender> {
        val preferences = context.getSharedPreferences(GENDERS_KEY, Context.MODE_PRIVATE)
        val genders = preferences.getString(GENDERS_KEY, null) ?: return emptyList()
        // The TypeToken keeps the generic element type, so Gson builds Gender objects instead of
        // generic maps.
        val listType = object : TypeToken<List<Gender>>() {}.type
        return Gson().fromJson(genders, listType)
    }


    override fun update(genders: List<Gender>) {
        val gendersString = Gson().toJson(genders)

        gendersString?.let {
            val preferences = context.getSharedPreferences(GENDERS_KEY, Context.MODE_PRIVATE)
            preferences.edit().apply {
                putString(GENDERS_KEY, gendersString)
                apply()
            }
        }
    }


    override fun clean() {
        context.getSharedPreferences(GENDERS_KEY, Context.MODE_PRIVATE).edit().apply {
            remove(GENDERS_KEY)
            apply()
        }
    }
}
