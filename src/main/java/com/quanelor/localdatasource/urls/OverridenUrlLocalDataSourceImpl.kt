/*
 * Keeps one HTTPS URL string in a private shared-preferences file under a single key: save writes
 * it, getHttpsUrl reads it back and clean removes it. Each method reopens the same file by name,
 * so no state is held in the object.
 */
package com.quanelor.localdatasource.urls

import android.content.Context
import androidx.core.content.edit

import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource

class OverridenUrlLocalDataSourceImpl(
    private val context: Context
): OverridenUrlLocalDataSource {

    override fun saveHttpsUrl(httpsUrl: String) {
        val sharedPref = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        sharedPref.edit {
            putString(OVERRIDEN_HTTPS_URL_KEY, httpsUrl)
        }
    }

    override fun getHttpsUrl(): String {
        val sharedPref = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        // The elvis operator turns a null from getString into an empty string, so callers get an
        // empty string both when nothing is stored and after clean.
        return sharedPref.getString(OVERRIDEN_HTTPS_URL_KEY, "") ?: ""
    }

    override fun clean(){
        val sharedPref = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        sharedPref.edit {
            remove(OVERRIDEN_HTTPS_URL_KEY)
        }
    }

    companion object{
        private const val OVERRIDEN_HTTPS_URL_KEY = "OVERRIDEN_HTTP_URL_KEY"
    }
}
