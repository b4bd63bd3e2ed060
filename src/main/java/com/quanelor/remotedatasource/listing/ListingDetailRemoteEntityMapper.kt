/*
 * Assembles a ListingDetail from one listing payload map. The summary comes from the injected
 * summary mapper, while toolbar options, modules, editable fields and source info are built by
 * private extensions that read arrays or maps under short keys. Both modules and sources derive
 * from "src", so source info is parsed twice per toListing call.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.listingedit.EditableField
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.listing.listingedit.editablefield.EditableFieldRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.ListingModuleConfigRemoteEntityMapper

class ListingDetailRemoteEntityMapper(
	private val listingSummaryRemoteEntityMapper: ListingSummaryRemoteEntityMapper,
	private val listingModuleConfigRemoteEntityMapper: ListingModuleConfigRemoteEntityMapper,
) {

	fun toListing(data: Map<String, Any?>): ListingDetail {
		return ListingDetail(
			summary = listingSummaryRemoteEntityMapper.toListingSummary(data),
			options = data.toOptions(),
			modules = data.toModules(),
			editableFields = data.toEditableFields(),
			sources = data.toSourceInfo(),
			version = RemoteServiceUtil.getKeyValueAsString("ver", data, ""),
			showingDefaultAgentId = RemoteServiceUtil.getKeyValueAsString("shw_a", data, ""),
		)
	}

	/**
	 * Entries under "toolbar" that are not maps are dropped without error, and a new
	 * ListingOptionRemoteEntityMapper is created for each remaining entry.
	 */
	private fun Map<String, Any?>.toOptions() = RemoteServiceUtil.toArray(this["toolbar"])
		.filterIsInstance<Map<String, Any?>>()
		.map { ListingOptionRemoteEntityMapper().toListingOption(it) }

	// The sources module is always appended after the modules sent by the server
	private fun Map<String, Any?>.toModules() = RemoteServiceUtil.toArray(this["modu"])
		.filterIsInstance<Map<String, Any?>>()
		.map { listingModuleConfigRemoteEntityMapper.toModuleConfig(it) }
		.plus(ListingModuleConfig.SourcesConfig(sourceInfo = this@toModules.toSourceInfo()))

	/**
	 * A missing "src" is mapped from an empty map, so sources is always built.
	 */
	private fun Map<String, Any?>.toSourceInfo() =
		SourceInfoRemoteEntityMapper().toSourceInfo(RemoteServiceUtil.getKeyValueAsMap("src", this@toSourceInfo) ?: emptyMap())

	/**
	 * Editable fields come from "mod", a key separate from the "modu" module list; non-map entries
	 * are skipped.
	 */
	private fun Map<String, Any?>.toEditableFields(): List<EditableField> {
		return RemoteServiceUtil.toArray(this["mod"])
			.filterIsInstance<Map<String, Any?>>()
			.map { EditableFieldRemoteEntityMapper().toEditableField(it) }
	}
}
