package com.quanelor.data.branding

/**
 * Represents possible operations in banner.
 *
 * @property UPDATE signals that banner should be updated
 * @property REMOVE signals that banner should be removed
 */
enum class BannerAction {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based comparison.
     */
    UPDATE,
    REMOVE,
}
