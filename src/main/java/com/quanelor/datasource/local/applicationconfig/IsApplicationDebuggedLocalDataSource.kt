/*
 * Declares a local Boolean flag store: isApplicationDebugged reads it, update writes it and clean
 * clears it.
 */
package com.quanelor.datasource.local.applicationconfig

interface IsApplicationDebuggedLocalDataSource {
  fun isApplicationDebugged(): Boolean
  fun update(isDebugged: Boolean)
  fun clean()
}
