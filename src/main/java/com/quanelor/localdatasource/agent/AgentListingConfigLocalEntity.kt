/*
 * Stored JSON form of one agent listing config: its label and group keys.
 */
package com.quanelor.localdatasource.agent

data class AgentListingConfigLocalEntity(
    val label: String,
    val groupKeys: List<String>
)
