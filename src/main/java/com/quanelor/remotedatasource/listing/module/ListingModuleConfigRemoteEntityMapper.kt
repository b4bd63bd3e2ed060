/*
 * Sends a raw module config to the mapper for its kind, chosen by the "k" string. The documents,
 * agent-lister and agent-seller mappers are injected, and the other mappers are constructed on
 * each call. An unknown or missing kind gives EmptyConfig instead of failing.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class ListingModuleConfigRemoteEntityMapper(
    private val documentsConfigRemoteEntityMapper: DocumentsConfigRemoteEntityMapper,
    private val agentListerConfigRemoteEntityMapper: AgentListerConfigRemoteEntityMapper,
    private val agentSellerConfigRemoteEntityMapper: AgentSellerConfigRemoteEntityMapper,
) {
    fun toModuleConfig(config: Map<String, Any?>): ListingModuleConfig {
        // When "k" is absent, the default matches no branch, so the result is EmptyConfig.
        val key = RemoteServiceUtil.getKeyValueAsString("k", config, "")
        // Matching is exact and case-sensitive, so "Map" or "map " falls to EmptyConfig. Note that
        // "realist" yields an off-market config and "kv_list" a multiple-table config.
        return when (key) {
            "map" -> MapConfigRemoteEntityMapper().toMapConfig(config)

            "calc" -> CalculatorConfigRemoteEntityMapper().toCalculatorConfig(config)

            "kv_list" -> MultipleTableConfigRemoteEntityMapper().toMultipleTableConfig(config)

            "priv_notes" -> PrivatesNotesConfigRemoteEntityMapper().toPrivatesNotesConfig(config)

            "text" -> TextConfigRemoteEntityMapper().toTextConfig(config)

            "files" -> documentsConfigRemoteEntityMapper.toDocumentsConfig(config)

            "table" -> DynamicTableConfigRemoteEntityMapper().toDynamicTableConfig(config)

            "open_house" -> OpenHouseConfigRemoteEntityMapper().toOpenHouseConfig(config)

            "history" -> HistoryConfigRemoteEntityMapper().toHistoryConfig(config)

            "realist" -> OffMarketConfigRemoteEntityMapper().toOffMarketConfig(config)

            "webview" -> WebConfigRemoteEntityMapper().toWebViewConfig(config)

            "agent_lister" -> agentListerConfigRemoteEntityMapper.toAgentListerConfig(config)

            "agent_seller" -> agentSellerConfigRemoteEntityMapper.toAgentSellerConfig(config)

            else -> ListingModuleConfig.EmptyConfig()
        }
    }
}
