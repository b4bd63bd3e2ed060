/*
 * Builds the documents module config. The base readers give title, state and analytics key, and
 * each map in the "d" list is turned into a Document by the injected DocumentRemoteEntityMapper.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class DocumentsConfigRemoteEntityMapper(
    private val documentRemoteEntityMapper: DocumentRemoteEntityMapper,
) : BaseConfigMapper() {
    fun toDocumentsConfig(config: Map<String, Any?>): ListingModuleConfig.DocumentsConfig =
        ListingModuleConfig.DocumentsConfig(
            getTitle(config),
            getModuleState(config),
            getAnalyticsKey(config),
            parseDocuments(config),
        )

    /**
     * Entries that are not maps are dropped before mapping, so the document list can be shorter
     * than "d".
     */
    private fun parseDocuments(config: Map<String, Any?>) =
        RemoteServiceUtil.toArray(config["d"]).mapNotNull { it as? Map<String, Any?> }.map { documentRemoteEntityMapper.toDocument(it) }
}
