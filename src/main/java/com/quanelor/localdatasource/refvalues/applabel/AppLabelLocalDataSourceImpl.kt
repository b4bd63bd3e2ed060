/*
 * Stores and reads label texts in a private SharedPreferences file, one string entry per label,
 * keyed by the LabelKey constant's name.
 */
package com.quanelor.localdatasource.refvalues.applabel

import android.content.Context
import com.quanelor.data.AppLabel
import com.quanelor.data.LabelKey
import com.quanelor.datasource.local.refvalues.AppLabelLocalDataSource

class AppLabelLocalDataSourceImpl(private val context: Context) : AppLabelLocalDataSource {

    override fun getAppLabel(labelKey: LabelKey): AppLabel {
        val sharedPref =
            context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
        val valueLabel =
            sharedPref.getString(labelKey.name, null)
        // A key that was never saved yields an AppLabel with an empty label, never a null one.
        return if (valueLabel != null) {
            AppLabel(labelKey, valueLabel)
        } else
            AppLabel(labelKey,"")
    }

    override fun updateAll(
        appLabels: List<AppLabel>
    ) {
        val sharedPref =
            context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
        // All puts go through one editor, so a single apply writes them together asynchronously,
        // and a key saved again replaces its old text.
        with(sharedPref.edit()) {
            appLabels.forEach {
                this.putString(it.key.name, it.label)
            }
            this.apply()
        }
    }

    companion object {
        private const val PREF_KEY = "appStateZAppLabel"
    }
}
