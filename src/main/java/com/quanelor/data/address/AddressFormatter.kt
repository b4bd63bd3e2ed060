/*
 * Builds display strings from one Address by joining selected parts with ", " after dropping blank
 * ones, so missing parts never leave stray separators. The street is joined with a space, and the
 * unit gets a "#" prefix. The longer formats build on toAddressWithoutPostalCodeString.
 */
package com.quanelor.data.address

class AddressFormatter(private val address: Address) {

    /**
     * Street plus postal code, with no unit; for example "12", "Main St" and postal code "X1" give
     * "12 Main St, X1".
     */
    fun toAddressWithoutStreetUnitString(): String {
        return joinAddressParts(
            ", ",
            listOf(
                formatStreet(address),
                address.postalCode
            )
        )
    }

    /**
     * Street then "#unit"; a blank unit adds nothing, so "12 Main St" stays as it is.
     */
    fun toAddressWithoutPostalCodeString(): String {
        return joinAddressParts(
            ", ",
            listOf(
                formatStreet(address),
                formatStreetUnit(address.streetUnit),
            )
        )
    }

    /**
     * Nests an already joined string; if the street and unit are blank, only the postal code
     * remains.
     */
    fun toAddressWithPostalCodeString(): String {
        return joinAddressParts(
            ", ",
            listOf(
                toAddressWithoutPostalCodeString(),
                address.postalCode
            )
        )
    }

    /**
     * Appends city, province, country and postal code; area is not included.
     */
    fun toAddressString(): String {
        return joinAddressParts(
            ", ",
            listOf(
                toAddressWithoutPostalCodeString(),
                address.city,
                address.province,
                address.country,
                address.postalCode,
            )
        )
    }

    private fun formatStreet(address: Address): String {
        return joinAddressParts(
            " ",
            listOf(address.streetNumber, address.streetName)
        )
    }

    private fun formatStreetUnit(streetUnit: String): String {
        return if (streetUnit.isBlank()) {
            ""
        } else {
            "#$streetUnit"
        }
    }

    /**
     * Blank entries are filtered out first, so an all-blank list gives an empty string.
     */
    private fun joinAddressParts(separator: String, list: List<String>): String {
        return list.filter { it.isNotBlank() }.joinToString(separator)
    }
}
