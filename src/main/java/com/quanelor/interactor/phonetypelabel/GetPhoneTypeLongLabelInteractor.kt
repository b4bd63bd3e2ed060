/*
 * Declares a contract mapping a PhoneType to its long display label.
 */
package com.quanelor.interactor.phonetypelabel

import com.quanelor.data.phone.PhoneType

interface GetPhoneTypeLongLabelInteractor {
    fun execute(phoneType: PhoneType): String
}
