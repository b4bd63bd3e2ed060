package com.quanelor.repository.realist

import com.quanelor.data.realist.RealistSessionId

interface RealistSessionIdRepository {

    /**
     * The implementation shown here never returns null, since it always falls back to a fresh id.
     */
    suspend fun get(): RealistSessionId?

    suspend fun update()
}
