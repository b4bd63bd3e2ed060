/*
 * Declares a local store for one realist session id; getSessionId's return type is non-null, and
 * there is no clear call.
 */
package com.quanelor.datasource.local.realist

import com.quanelor.data.realist.RealistSessionId

interface RealistSessionIdLocalDataSource {
    fun saveSessionId(sessionId: RealistSessionId)
    fun getSessionId(): RealistSessionId
}
