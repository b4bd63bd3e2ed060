/*
 * Three display states for a legend: expanded, collapsed or hidden.
 */
package com.quanelor.data.search.map.realist

enum class LegendState {
	STATE_EXPANDED,
	STATE_COLLAPSED,
	STATE_HIDDEN,
}
