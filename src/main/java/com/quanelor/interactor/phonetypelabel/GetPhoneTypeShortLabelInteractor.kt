/*
 * Declares a contract mapping a PhoneType to its short display label.
 */
package com.quanelor.interactor.phonetypelabel

import com.quanelor.data.phone.PhoneType

interface GetPhoneTypeShortLabelInteractor {
    fun execute(phoneType: PhoneType): String
}
