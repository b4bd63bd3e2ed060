/*
 * Strips tok query parameters from a URL with one regex replace, returning the input as is on a
 * pattern error.
 */
package com.quanelor.interactor.util.impl

import com.quanelor.interactor.util.RemoveTokenFromImageUrlInteractor

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class RemoveTokenFromImageUrlInteractorImpl : RemoveTokenFromImageUrlInteractor {

    override fun execute(url: String): String {
        var result = url

        try {
            // Example: x?tok=z&b=2 becomes x?b=2, and x?a=1&tok=z becomes x?a=1.
            val regex = "&tok(=[^&]*)?(?=&|$)|(?<=\\?)tok(=[^&]*)?(&|$)"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(url)
            result = matcher.replaceAll("")
        } catch (e: PatternSyntaxException) {
            // ignore
        }
        return result
    }
}
