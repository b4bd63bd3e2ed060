/*
 * Declares one call that takes the new ref values version as a string.
 */
package com.quanelor.datasource.local.refvalues

interface FlagRefValuesAsDirtyLocalDataSource {
  fun execute(newVersion: String)
}
