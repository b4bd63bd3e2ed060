/*
 * Declares a mapping from status key strings to lookup key strings.
 */
package com.quanelor.interactor.search.statustranslator

interface TranslateStatusKeyToLookupKeyInteractor {

  fun execute(statusKeys: List<String>): List<String>
}
