/*
 * Capitalizes the first letter of each space-separated word, or of only the first word, using
 * title case in the default locale.
 */
package com.alsavia.ui.common.extensionfunctions

import java.util.Locale

/**
 * Splitting on single spaces keeps repeated spaces, because they produce empty words that
 * replaceFirstChar leaves as they are.
 */
fun String.capitalizeWords(): String =
    split(" ")
        .joinToString(" ") { word ->
            word.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else it.toString()
            }
        }

fun String.capitalizeFirstWord(): String =
    replaceFirstChar {
        if (it.isLowerCase()) {
            it.titlecase(Locale.getDefault())
        } else it.toString()
    }
