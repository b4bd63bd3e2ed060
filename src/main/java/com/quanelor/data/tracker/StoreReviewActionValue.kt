/*
 * Tracking keys for the three store review flow outcomes: positive, negative, skip.
 */
package com.quanelor.data.tracker

enum class StoreReviewActionValue(val key: String) {
    POSITIVE("positive"), NEGATIVE("negative"), SKIP("skip")
}
