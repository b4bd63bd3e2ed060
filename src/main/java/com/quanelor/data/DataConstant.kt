package com.quanelor.data

import java.util.regex.Pattern

/**
 * Shared key separator and prefix strings.
 */
object DataConstant {
    const val KEY_SEPARATOR = "||"
    @JvmField
    val KEY_SEPARATOR_REGEXP: String = Pattern.quote(KEY_SEPARATOR)
    const val GROUP_ALL_PREFIX = "allg_"
}
