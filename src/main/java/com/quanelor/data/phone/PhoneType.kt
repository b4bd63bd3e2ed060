/*
 * Defines the phone type variants, each a data class with a default string key.
 */
package com.quanelor.data.phone

import java.io.Serializable

sealed class PhoneType(open val key: String): Serializable {
    /**
     * Variants compare by class and key, so Cellular() equals Cellular("CELLULAR") but not
     * Cellular("X").
     */
    data class Cellular(override val key: String = "CELLULAR"): PhoneType(key)
    data class Residential(override val key: String = "RESIDENTIAL"): PhoneType(key)
    data class Office(override val key: String = "OFFICE"): PhoneType(key)
    data class Fax(override val key: String = "FAX"): PhoneType(key)
    data class Other(override val key: String = "OTHER"): PhoneType(key)

    companion object {
        /**
         * Builds new instances with default keys on every call.
         */
        @JvmStatic
        fun values(): Array<PhoneType> = arrayOf(Cellular(), Residential(), Office(), Fax(), Other())
    }
}
