/*
 * Saves one BrandingConfig as a Gson JSON string under a single key in the private
 * "currentBrandingConfig" preferences file, and reads it back. update overwrites the stored
 * string, clean removes the key, and get turns a missing entry into null. The class holds nothing
 * but the Context and looks the preferences file up again on every call.
 */
package com.quanelor.localdatasource.branding

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.datasource.local.branding.CurrentBrandingConfigLocalDataSource

public class CurrentBrandingConfigLocalDataSourceImpl(
    private val context: Context
) : CurrentBrandingConfigLocalDataSource {

    override fun get(): BrandingConfig? {
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(
                BRANDING_CONFIG_SHARED_PREFS_ID,
                Context.MODE_PRIVATE
            )
        val json = brandingConfigSharedPrefs.getString(
            CURRENT_BRANDING_CONFIG_KEY, ""
        )
        // A missing key yields the "" default, so a config that was never written and one removed
        // by clean both return null and never reach Gson.
        return if (json == null || json.isEmpty()) {
            null
        } else {
            Gson().fromJson(
                json,
                BrandingConfig::class.java
            )
        }
    }

    override fun update(brandingConfig: BrandingConfig) {
        // The whole object is serialized on each call, so any stored value is replaced entirely
        // rather than merged.
        val json = Gson().toJson(brandingConfig)
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(BRANDING_CONFIG_SHARED_PREFS_ID, Context.MODE_PRIVATE)
        // The core-ktx edit block applies the change asynchronously by default: memory is updated
        // at once and disk later.
        brandingConfigSharedPrefs.edit {
            putString(CURRENT_BRANDING_CONFIG_KEY, json)
        }
    }

    override fun clean() {
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(BRANDING_CONFIG_SHARED_PREFS_ID, Context.MODE_PRIVATE)
        brandingConfigSharedPrefs.edit {
            remove(CURRENT_BRANDING_CONFIG_KEY)
        }
    }

    companion object {
        private const val BRANDING_CONFIG_SHARED_PREFS_ID = "currentBrandingConfig"
        private const val CURRENT_BRANDING_CONFIG_KEY = "CURRENT_BRANDING_CONFIG_KEY"
    }
}
