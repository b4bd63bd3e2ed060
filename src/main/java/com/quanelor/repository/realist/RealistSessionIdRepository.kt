package com.quanelor.repository.realist

import com.quanelor.data.realist.RealistSessionId

interface RealistSessionIdRepository {

    /**
     * Never null: a failed fetch falls back to a fresh id.
     */
    suspend fun get(): RealistSessionId

    suspend fun update()
}
