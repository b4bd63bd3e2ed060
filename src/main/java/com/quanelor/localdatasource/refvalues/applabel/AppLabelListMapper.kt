/*
 * Turns a map of string keys to label texts into AppLabel objects, resolving each key through
 * LabelKeyMapper, one AppLabel per entry, in the HashMap's iteration order.
 */
package com.quanelor.localdatasource.refvalues.applabel

import com.quanelor.data.AppLabel

object AppLabelListMapper {
    @JvmStatic
    fun fromMap(map: HashMap<String, String>): MutableList<AppLabel> {
        val output = mutableListOf<AppLabel>()
        for (hashMap in map.entries) {
            val stringKey = hashMap.key
            val labelValue = hashMap.value
            val labelKey = LabelKeyMapper.getLabelKey(stringKey)
            output.add(AppLabel(labelKey, labelValue))

        }
        return output
    }
}
