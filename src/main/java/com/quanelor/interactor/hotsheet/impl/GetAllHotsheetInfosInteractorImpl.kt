/*
 * Builds the hotsheet info list in three steps: it asks for the supported types, fetches each
 * type's info in parallel on the IO dispatcher, then puts the successful results back in
 * supported-types order. Fetches can finish in any order, so results are collected in a concurrent
 * map keyed by type. Order is restored afterwards from the original type list. Failed fetches are
 * dropped without error, so the returned list can be shorter than the type list, or empty.
 */
package com.quanelor.interactor.hotsheet.impl

import androidx.annotation.VisibleForTesting
import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.interactor.hotsheet.GetAllHotsheetInfosInteractor
import com.quanelor.interactor.hotsheet.GetHotsheetInfoInteractor
import com.quanelor.interactor.hotsheet.GetSupportedHotsheetTypesInteractor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GetAllHotsheetInfosInteractorImpl(
    private val getSupportedHotsheetTypesInteractor: GetSupportedHotsheetTypesInteractor,
    private val getHotsheetInfoInteractor: GetHotsheetInfoInteractor
) : GetAllHotsheetInfosInteractor {
    override suspend fun execute(): List<HotsheetInfo> {
        val supportedTypes = getSupportedHotsheetTypesInteractor.execute()
        val allHotsheetInfoResults = getAllHotsheetInfos(supportedTypes)
        return getOrderedHotsheetInfo(supportedTypes, allHotsheetInfoResults)
    }

    private suspend fun getAllHotsheetInfos(supportedTypes: List<HotsheetType>): Map<HotsheetType, HotsheetInfo> {
        // Filled concurrently from several IO threads
        val allHotsheetInfoResults = ConcurrentHashMap<HotsheetType, HotsheetInfo>()

        withContext(Dispatchers.IO) {
            // Starts one async child per type inside the withContext scope; under structured
            // concurrency, an exception thrown by any child cancels its siblings and propagates
            // out of execute.
            val deferred = supportedTypes.map { type ->
                async {
                    getHotsheetInfoResults(type)?.let { hotsheetInfo ->
                        allHotsheetInfoResults[type] = hotsheetInfo
                    }
                }
            }
            deferred.awaitAll()
        }
        return allHotsheetInfoResults
    }

    private fun getOrderedHotsheetInfo(
        supportedTypes: List<HotsheetType>,
        allHotsheetInfoResults: Map<HotsheetType, HotsheetInfo>
    ): MutableList<HotsheetInfo> {
        val allHotsheetInfo = mutableListOf<HotsheetInfo>()
        // Walking the type list rather than the map keeps the output order stable; for example,
        // types A, B, C with B failing yield [A-info, C-info].
        supportedTypes.forEach {
            allHotsheetInfoResults[it]?.let { hotsheetInfo ->
                allHotsheetInfo.add(hotsheetInfo)
            }
        }
        return allHotsheetInfo
    }

    /**
     * Turns every non-Success Response into null, so the caller can skip that type instead of
     * failing the whole batch.
     */
    @VisibleForTesting
    internal suspend fun getHotsheetInfoResults(type: HotsheetType): HotsheetInfo? =
        when (val response = getHotsheetInfoInteractor.execute(type)) {
            is Response.Success -> response.value
            else -> null
        }
}
