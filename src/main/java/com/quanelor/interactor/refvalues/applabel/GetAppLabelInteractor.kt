/*
 * Single-method contract that maps a label key to its app label.
 */
package com.quanelor.interactor.refvalues.applabel

import com.quanelor.data.AppLabel
import com.quanelor.data.LabelKey

fun interface GetAppLabelInteractor {
    fun execute(labelKey: LabelKey): AppLabel
}
