/*
 * Resolves the long label for a PhoneType by delegating to the local phone-type label data source,
 * adding no formatting or fallback of its own.
 */
package com.quanelor.interactor.phonetypelabel.impl

import com.quanelor.data.phone.PhoneType
import com.quanelor.datasource.local.phonetypelabel.PhoneTypeLabelLocalDataSource
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor

class GetPhoneTypeLongLabelInteractorImpl constructor(
    private val phoneTypeLabelLocalDataSource: PhoneTypeLabelLocalDataSource
) : GetPhoneTypeLongLabelInteractor {
    override fun execute(phoneType: PhoneType): String =
        phoneTypeLabelLocalDataSource.getPhoneTypeLongLabel(phoneType)
}
