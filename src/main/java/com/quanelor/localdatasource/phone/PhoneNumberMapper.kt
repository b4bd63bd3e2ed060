/*
 * Converts phone numbers field by field between the PhoneNumber model and PhoneNumberSerializable,
 * in both directions.
 */
package com.quanelor.localdatasource.phone

import com.quanelor.data.phone.PhoneNumber

class PhoneNumberMapper {
    /**
     * Only phoneType passes through PhoneTypeMapper; id, phoneNumber, extension, label and
     * isEditable are copied unchanged, and toPhoneNumber below mirrors the same field list.
     */
    fun toSerializable(phoneNumber: PhoneNumber): PhoneNumberSerializable {
        return PhoneNumberSerializable(
            phoneType = PhoneTypeMapper().toSerializable(phoneNumber.phoneType),
            id = phoneNumber.id,
            phoneNumber = phoneNumber.phoneNumber,
            extension = phoneNumber.extension,
            label = phoneNumber.label,
            isEditable = phoneNumber.isEditable
        )
    }

    fun toPhoneNumber(phoneNumberSerializable: PhoneNumberSerializable): PhoneNumber {
        return PhoneNumber(
            phoneType = PhoneTypeMapper().toPhoneType(phoneNumberSerializable.phoneType),
            id = phoneNumberSerializable.id,
            phoneNumber = phoneNumberSerializable.phoneNumber,
            extension = phoneNumberSerializable.extension,
            label = phoneNumberSerializable.label,
            isEditable = phoneNumberSerializable.isEditable
        )
    }
}
