/*
 * Saves phone type labels as a JSON array in the "appStateZ" shared preferences file and answers
 * label and key lookups for a given phone type. updateAll maps each label to
 * PhoneTypeLabelSerializable and overwrites the stored array. Each lookup rereads and deserializes
 * the whole array through getPhoneTypeLabelsFromPrefs. It then returns a field of the first entry
 * whose phone type has the same runtime class as the argument. Until updateAll has stored
 * something, or when no entry matches, every lookup returns an empty string.
 */
package com.quanelor.localdatasource.phone

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.phone.PhoneType
import com.quanelor.data.phone.PhoneTypeLabel
import com.quanelor.datasource.local.phonetypelabel.PhoneTypeLabelLocalDataSource

class PhoneTypeLabelLocalDataSourceImpl(
    private val context: Context
)  : PhoneTypeLabelLocalDataSource {

    override fun updateAll(phoneTypeLabels: List<PhoneTypeLabel>) {
        val localEntities: MutableList<PhoneTypeLabelSerializable> = ArrayList(phoneTypeLabels.size)
        phoneTypeLabels.forEach {
            localEntities.add(PhoneTypeLabelMapper().toSerializable(it))
        }
        val responseJson = Gson().toJson(localEntities)
        responseJson?.run {
            with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
                putString(PHONE_TYPE_LABEL_STORE_NAME, responseJson)
                apply()
            }
        }
    }

    override fun getPhoneTypeShortLabel(phoneType: PhoneType): String {
        getPhoneTypeLabelsFromPrefs().forEach {
            // Matching compares classes, not values, so two PhoneType instances of one class match
            // even if their fields differ; with duplicates, the earliest stored entry wins.
            if (it.phoneType.javaClass == phoneType.javaClass) {
                return it.shortLabel
            }
        }
        return ""
    }

    override fun getPhoneTypeLongLabel(phoneType: PhoneType): String {
        getPhoneTypeLabelsFromPrefs().forEach {
            if (it.phoneType.javaClass == phoneType.javaClass) {
                return it.longLabel
            }
        }
        return ""
    }

    override fun getPhoneTypeKey(phoneType: PhoneType): String {
        getPhoneTypeLabelsFromPrefs().forEach {
            if (it.phoneType.javaClass == phoneType.javaClass) {
                // The key comes from the stored entry, not from the argument.
                return it.phoneType.key
            }
        }
        return ""
    }

    private fun getPhoneTypeLabelsFromPrefs(): List<PhoneTypeLabel> {
        // Create type of serializable list to deserialize from json
        val type = object : TypeToken<List<PhoneTypeLabelSerializable>>() {}.type
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).run {
            //get serialized json
            val phoneTypeLabelsJSON = getString(PHONE_TYPE_LABEL_STORE_NAME, "")
            if (phoneTypeLabelsJSON.isNullOrEmpty()) return  listOf()
            //deserialize json to serializable list
            val phoneTypeLabelsSerializable: List<PhoneTypeLabelSerializable> =
                Gson().fromJson(phoneTypeLabelsJSON, type)

            //from serializable to domain model
            val phoneTypeLabels: MutableList<PhoneTypeLabel> =
                ArrayList(phoneTypeLabelsSerializable.size)
            phoneTypeLabelsSerializable.forEach {
                phoneTypeLabels.add(PhoneTypeLabelMapper().fromSerializable(it))
            }
            return phoneTypeLabels
        }
    }

    companion object {
        private const val PHONE_TYPE_LABEL_STORE_NAME = "phoneTypeLabelStoreName"
    }
}
