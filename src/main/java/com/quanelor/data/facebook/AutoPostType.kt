package com.quanelor.data.facebook

/**
 * Each value names the kind of listing event that an automatic post announces.
 */
enum class AutoPostType {
    /**
     * Newly added listing.
     */
    NEW,

    /**
     * Price reduction.
     */
    PRICE_REDUCTION,

    /**
     * Sold listing.
     */
    SOLD,

    /**
     * Open house.
     */
    OPEN_HOUSE,
}
