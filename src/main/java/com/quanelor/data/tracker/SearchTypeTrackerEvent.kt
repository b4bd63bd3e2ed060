/*
 * Maps map, advanced and MLS searches to tracking keys, such as mapsearch.
 */
package com.quanelor.data.tracker

enum class SearchTypeTrackerEvent(val key: String) {
    MAP("mapsearch"),
    ADVANCED("advancedsearch"),
    MLS("mlssearch")
}
