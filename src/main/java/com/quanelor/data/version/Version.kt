/*
 * Parses dotted numeric version strings into three integer parts and orders versions part by part.
 * parse rejects text that fails the regex, then reads up to three parts, with any absent part set
 * to 0. compareTo checks major, then minor, then revision.
 */
package com.quanelor.data.version

import java.util.regex.Pattern

data class Version(
    val major: Int,
    val minor: Int,
    val revision: Int
) {

    /**
     * Returns negative, zero or positive; 1.10.0 against 1.9.5 is positive because minor 10 beats
     * 9.
     */
    fun compareTo(version: Version): Int {
        return when {
            major != version.major -> {
                major.compareTo(version.major)
            }
            minor != version.minor -> {
                minor.compareTo(version.minor)
            }
            revision != version.revision -> {
                revision.compareTo(version.revision)
            }
            else -> 0
        }
    }

    override fun toString(): String {
        return "$major.$minor.$revision"
    }

    companion object {
        @JvmStatic
        fun parse(version: String): Version? {
            if (version.isEmpty() || !isValid(version)) {
                return null
            }

            val versionArray = version.split("\\.".toRegex()).toTypedArray()
            val major = getVersionPart(versionArray, 0)
            val minor = getVersionPart(versionArray, 1)
            val revision = getVersionPart(versionArray, 2)

            return Version(major, minor, revision)
        }

        private fun getVersionPart(pVersionArray: Array<String>, pVersionIndex: Int): Int {
            var version = 0
            try {
                if (pVersionArray.size > pVersionIndex) {
                    // Digits too large for an Int throw NumberFormatException, and the catch
                    // leaves that part at 0.
                    version = pVersionArray[pVersionIndex].toInt()
                }
            } catch (ignored: NumberFormatException) {
            }
            return version
        }

        private fun isValid(pVersion: String): Boolean {
            val regex =
                "^(\\d+)(\\.\\d+)?(\\.\\d+)?(\\.\\d+)?$"
            return Pattern.matches(regex, pVersion)
        }
    }
}
