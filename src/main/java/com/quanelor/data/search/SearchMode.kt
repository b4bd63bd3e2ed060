package com.quanelor.data.search

import java.io.Serializable

/**
 * Enumération représentant les différents modes de recherche disponibles dans le système.
 *
 * Chaque mode correspond à une source ou une approche différente pour récupérer ou afficher des annonces immobilières.
 */
enum class SearchMode : Serializable {
    /**
     * Each constant names a source or screen from which listings are searched or shown.
     */
    ADVANCED,
    FAVORITES,
    MY_LISTINGS,
    MLS,
    MAP,
    SAVED_SEARCH,
    MATRIX_SEARCH,
    COMPARABLES,
    AGENT_LISTINGS,
    INSTAVIEW,
    LISTING_LOCATION,
    HOT_SHEET,
    FROM_MESSAGES,
    CART,
    MULTI_PIN
}
