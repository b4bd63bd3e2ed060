/*
 * Time spans in milliseconds: ONE_HOUR is 3,600,000 and ONE_SEC is 1000.
 */
package com.quanelor.data.listing

object TimeUnit {
    const val ONE_HOUR = 60 * 60 * 1000
    private const val ONE_MINUTE = 60 * 1000
    const val ONE_SEC = 1000
}
