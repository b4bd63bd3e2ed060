/*
 * Defines a sealed, serializable family of configuration objects, one variant per kind of listing
 * module. Every variant passes a title, an open/closed state and an analytics key to the base
 * class, and then adds its own payload fields. Because the hierarchy is sealed, a `when` over
 * ListingModuleConfig can be exhaustive. None of the variants is a data class, so equality and
 * hashing are by identity.
 */
package com.quanelor.data.listing.module

import com.quanelor.data.LabelBigDecimal
import com.quanelor.data.LabelValue
import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.SourceInfo
import com.quanelor.data.listing.openhouse.OpenHouse
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only EmptyConfig relies on these base defaults; every other variant passes all three values
 * through explicitly.
 */
sealed class ListingModuleConfig(
    val title: String = "",
    val state: ListingModuleState = ListingModuleState.CLOSED,
    val analyticsKey: String = "",
) : Serializable {
    /**
     * Unlike the document and table thresholds, moreLinkAfterCharCount has no default and must
     * always be supplied.
     */
    class TextConfig(title: String, state: ListingModuleState, analyticsKey: String, val data: List<LabelValue>, val moreLinkAfterCharCount: Int) :
        ListingModuleConfig(title, state, analyticsKey)

    class DocumentsConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val documents: List<Document>,
        val moreLinkAfterFileCount: Int = 5,
    ) : ListingModuleConfig(title, state, analyticsKey)

    class DynamicTableConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val data: DynamicTable,
        val moreLinkAfterRowCount: Int = 5,
    ) : ListingModuleConfig(title, state, analyticsKey)

    class MultipleTableConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val tables: List<TableItem>,
        val moreLinkAfterRowCount: Int = 5,
    ) : ListingModuleConfig(title, state, analyticsKey)

    class CalculatorConfig(title: String, state: ListingModuleState, analyticsKey: String, val monthlyFee: List<LabelBigDecimal>) :
        ListingModuleConfig(title, state, analyticsKey)

    /**
     * If only the required arguments are given, this yields zoom 15f and a 2000 ms timeout.
     */
    class MapConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val zoomLevel: Float = 15f,
        val mapTimeoutMilliseconds: Long = 2000,
    ) : ListingModuleConfig(title, state, analyticsKey)

    /**
     * Open so that the lister and seller variants reuse the agents field; a `when` branch for
     * AgentsConfig also matches both subclasses, so their branches must come before it.
     */
    open class AgentsConfig(title: String, state: ListingModuleState, analyticsKey: String, val agents: List<Agent>) :
        ListingModuleConfig(title, state, analyticsKey)

    class AgentListerConfig(title: String, state: ListingModuleState, analyticsKey: String, agents: List<Agent>) :
        AgentsConfig(title, state, analyticsKey, agents)

    class AgentSellerConfig(title: String, state: ListingModuleState, analyticsKey: String, agents: List<Agent>) :
        AgentsConfig(title, state, analyticsKey, agents)

    class PrivatesNotesConfig(title: String, state: ListingModuleState, analyticsKey: String) : ListingModuleConfig(title, state, analyticsKey)

    class HistoryConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val daysOnMarket: Int,
        val lastPriceDiff: BigDecimal,
        val listingIds: List<String>,
        val history: List<HistoryItem>
    ) : ListingModuleConfig(title, state, analyticsKey)

    /**
     * Every parameter has a default, so SourcesConfig() is valid; its state defaults to
     * ALWAYS_OPEN, not the base CLOSED.
     */
    class SourcesConfig(
        title: String = "",
        state: ListingModuleState = ListingModuleState.ALWAYS_OPEN,
        analyticsKey: String = "",
        val sourceInfo: SourceInfo = SourceInfo(),
    ) : ListingModuleConfig(title, state, analyticsKey)

    class OpenHouseConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val openHouses: List<OpenHouse>
    ): ListingModuleConfig(title, state, analyticsKey)

    class OffMarketConfig(
        title: String,
        state: ListingModuleState,
        analyticsKey: String,
        val url: String
    ) : ListingModuleConfig(title, state, analyticsKey)

    /**
     * state and analyticsKey have defaults, but title, url and headers must always be given.
     */
    class WebConfig(
        title: String,
        state: ListingModuleState = ListingModuleState.CLOSED,
        analyticsKey: String = "",
        val url: String,
        val headers: Map<String,String>
    ) : ListingModuleConfig(title, state, analyticsKey)

    /**
     * Takes no arguments, so it carries a blank title, CLOSED state and blank analytics key.
     */
    class EmptyConfig : ListingModuleConfig()
}
