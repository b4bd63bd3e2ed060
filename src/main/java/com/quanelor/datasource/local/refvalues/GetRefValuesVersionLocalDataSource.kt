/*
 * Declares one call that returns the ref values version as a string.
 */
package com.quanelor.datasource.local.refvalues

interface GetRefValuesVersionLocalDataSource {
    fun execute(): String
}
