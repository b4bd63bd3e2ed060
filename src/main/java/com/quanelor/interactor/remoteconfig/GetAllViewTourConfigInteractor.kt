/*
 * Loads every view tour configuration as a list, suspending the caller while it does so.
 */
package com.quanelor.interactor.remoteconfig

import com.quanelor.data.ViewTourConfig

interface GetAllViewTourConfigInteractor {
    suspend fun execute(): List<ViewTourConfig>
}
