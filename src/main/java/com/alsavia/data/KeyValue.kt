/*
 * Serializable pair of a nullable key and an untyped value, open for subclasses.
 */
package com.alsavia.data

import java.io.Serializable

open class KeyValue(val key: String?, val value: Any?) : Serializable {
    companion object {
        private const val serialVersionUID = 201802221L
    }
}
