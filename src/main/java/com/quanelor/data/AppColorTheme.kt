package com.quanelor.data

/**
 * Three colour theme choices: ACCENT, VARIANT and NEUTRAL.
 */
enum class AppColorTheme {
    ACCENT, VARIANT, NEUTRAL
}
