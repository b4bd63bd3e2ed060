/*
 * Resolves an app label by passing the key straight to the local label data source; the result for
 * an unknown key depends entirely on that source.
 */
package com.quanelor.interactor.refvalues.applabel.impl

import com.quanelor.data.AppLabel
import com.quanelor.data.LabelKey
import com.quanelor.datasource.local.refvalues.AppLabelLocalDataSource
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor

class GetAppLabelInteractorImpl(
    private val appLabelLocalDataSource: AppLabelLocalDataSource
) : GetAppLabelInteractor {

    override fun execute(labelKey: LabelKey): AppLabel {
        return appLabelLocalDataSource.getAppLabel(labelKey)
    }
}
