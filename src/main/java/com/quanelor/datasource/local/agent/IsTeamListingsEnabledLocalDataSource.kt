/*
 * Declares a local store for a single Boolean flag, with update, get and clear.
 */
package com.quanelor.datasource.local.agent

interface IsTeamListingsEnabledLocalDataSource {
    fun update(enabled: Boolean)
    fun get(): Boolean
    fun clear()
}
