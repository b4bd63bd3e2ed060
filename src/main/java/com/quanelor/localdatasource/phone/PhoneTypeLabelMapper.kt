/*
 * Converts phone type labels between the PhoneTypeLabel model and PhoneTypeLabelSerializable in
 * both directions, for storing and reading them as JSON.
 */
package com.quanelor.localdatasource.phone

import com.quanelor.data.phone.PhoneTypeLabel

class PhoneTypeLabelMapper {
    fun toSerializable(phoneTypeLabel: PhoneTypeLabel): PhoneTypeLabelSerializable {
        return PhoneTypeLabelSerializable(
            phoneType = PhoneTypeMapper().toSerializable(phoneTypeLabel.phoneType),
            shortLabel = phoneTypeLabel.shortLabel,
            longLabel = phoneTypeLabel.longLabel
        )
    }
    fun fromSerializable(serializable: PhoneTypeLabelSerializable): PhoneTypeLabel {
        return PhoneTypeLabel(
            phoneType = PhoneTypeMapper().toPhoneType(serializable.phoneType),
            shortLabel = serializable.shortLabel,
            longLabel = serializable.longLabel
        )
    }
}
