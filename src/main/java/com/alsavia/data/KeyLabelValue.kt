/*
 * Adds a display label to a key-value pair, keeping it serializable.
 */
package com.alsavia.data

import java.io.Serializable

class KeyLabelValue(key: String?, val label: String?, value: Any?) : KeyValue(key, value),
    Serializable {
    companion object {
        private const val serialVersionUID = 201802221L
    }
}
