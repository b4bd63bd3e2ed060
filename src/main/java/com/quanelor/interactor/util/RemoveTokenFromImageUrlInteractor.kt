/*
 * Contract turning an image URL string into one without its token parameter.
 */
package com.quanelor.interactor.util

interface RemoveTokenFromImageUrlInteractor {
    fun execute(url: String): String
}
