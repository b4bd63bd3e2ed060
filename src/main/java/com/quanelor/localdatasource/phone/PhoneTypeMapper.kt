/*
 * Converts between domain PhoneType values and their serializable form by storing the concrete
 * subclass's JVM class name together with its key, then rebuilding the matching subclass from that
 * pair.
 */
package com.quanelor.localdatasource.phone

import com.quanelor.data.phone.PhoneType

class PhoneTypeMapper {

    /**
     * The class name records which subclass to rebuild, and the key is carried over unchanged.
     */
    fun toSerializable(phoneType: PhoneType): PhoneTypeSerializable =
        PhoneTypeSerializable(phoneType::class.java.name, phoneType.key)

    fun toPhoneType(serializable: PhoneTypeSerializable): PhoneType {
        // Any class name that matches none of the four listed subclasses falls back to Other.
        val type = when (serializable.phoneTypeString) {
            PhoneType.Cellular::class.java.name -> PhoneType.Cellular()
            PhoneType.Residential::class.java.name -> PhoneType.Residential()
            PhoneType.Office::class.java.name -> PhoneType.Office()
            PhoneType.Fax::class.java.name -> PhoneType.Fax()
            else -> PhoneType.Other()
        }

        // The default instance only picks the subclass; a second instance is then built to carry
        // the stored key.
        return when (type) {
            is PhoneType.Cellular -> PhoneType.Cellular(serializable.phoneTypeKey)
            is PhoneType.Fax -> PhoneType.Fax(serializable.phoneTypeKey)
            is PhoneType.Office -> PhoneType.Office(serializable.phoneTypeKey)
            is PhoneType.Other -> PhoneType.Other(serializable.phoneTypeKey)
            is PhoneType.Residential -> PhoneType.Residential(serializable.phoneTypeKey)
        }
    }
}
