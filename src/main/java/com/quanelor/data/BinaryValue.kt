package com.quanelor.data

/**
 * Maps booleans to the string keys "0" and "1".
 */
enum class BinaryValue(val key: String) {
    FALSE("0"), TRUE("1");

    companion object {
        @JvmStatic
        fun fromBoolean(pBoolean: Boolean): BinaryValue {
            return if (pBoolean) TRUE else FALSE
        }
    }
}
