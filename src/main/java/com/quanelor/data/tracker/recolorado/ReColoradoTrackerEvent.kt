/*
 * Pairs each tracked event kind with its string key; VIEW_TOUR's key is virtualTourViews.
 */
package com.quanelor.data.tracker.recolorado

enum class ReColoradoTrackerEvent(val event: String) {
    VIEWS("views"),
    FAVORITES("favorites"),
    VIEW_TOUR("virtualTourViews"),
    DIRECTIONS("directions"),
    SHOWING("showings"),
    SHARE("shares")
}
