/*
 * Holds one value in a shared static slot; getData returns it once and clears it, so a second read
 * gets null.
 */
package com.alsavia.data

object EnterActivityDataHolder {
    private var data: Any? = null

    fun setData(newData: Any?) {
        data = newData
    }

    fun getData(): Any? {
        val dataCopy = data
        data = null
        return dataCopy
    }

    fun hasData(): Boolean {
        return data != null
    }
}
