/*
 * Open serializable label/text pair whose fixed serialVersionUID pins its serialized form.
 */
package com.quanelor.data

import java.io.Serializable

open class LabelValue(
        val label: String?,
        val value: String?) : Serializable {

    companion object {
        private const val serialVersionUID = 201503061L
    }
}
