/*
 * Saves one BrandingColors value as a Gson JSON string in the private "defaultBrandingColors"
 * preferences file, and reads it back. update replaces the stored string, clean deletes the key,
 * and get returns null whenever no string is present. No state is kept beyond the Context; the
 * preferences file is looked up again for each call.
 */
package com.quanelor.localdatasource.branding

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.quanelor.data.branding.BrandingColors
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource

public class DefaultBrandingColorsLocalDataSourceImpl(
    private val context: Context
) : DefaultBrandingColorsLocalDataSource {

    override fun get(): BrandingColors? {
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(
                BRANDING_COLORS_SHARED_PREFS_ID,
                Context.MODE_PRIVATE
            )
        val json = brandingConfigSharedPrefs.getString(
            DEFAULT_BRANDING_COLORS_KEY, ""
        )
        // The "" default stands for an absent key, so after clean, or before the first update,
        // callers get null instead of a Gson result.
        return if (json == null || json.isEmpty()) {
            null
        } else {
            Gson().fromJson(
                json,
                BrandingColors::class.java
            )
        }
    }

    override fun update(brandingColors: BrandingColors) {
        // Serializing the full object means every update replaces the earlier value as a whole.
        val json = Gson().toJson(brandingColors)
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(BRANDING_COLORS_SHARED_PREFS_ID, Context.MODE_PRIVATE)
        // edit without commit = true schedules the disk write asynchronously, while later reads in
        // the same process already see the new string.
        brandingConfigSharedPrefs.edit {
            putString(DEFAULT_BRANDING_COLORS_KEY, json)
        }
    }

    override fun clean() {
        val brandingConfigSharedPrefs =
            context.getSharedPreferences(BRANDING_COLORS_SHARED_PREFS_ID, Context.MODE_PRIVATE)
        brandingConfigSharedPrefs.edit {
            remove(DEFAULT_BRANDING_COLORS_KEY)
        }
    }

    companion object {
        private const val BRANDING_COLORS_SHARED_PREFS_ID = "defaultBrandingColors"
        private const val DEFAULT_BRANDING_COLORS_KEY = "DEFAULT_BRANDING_COLORS_KEY"
    }
}
