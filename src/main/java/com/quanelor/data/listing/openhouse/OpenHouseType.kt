package com.quanelor.data.listing.openhouse

/**
 * Type of Open House
 */
enum class OpenHouseType {
    /**
     * Public Open House.
     */
    PUBLIC,

    /**
     * MLS Open House.
     */
    MLS_WIDE,

    /**
     * Open House for the office only.
     */
    OFFICE_ONLY,

    /**
     * Placeholder for an empty Open House.
     */
    EMPTY
}
