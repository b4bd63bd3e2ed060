/*
 * Callback that retry-capable error dialogs call when the user retries or cancels.
 */
package com.alsavia.network.error

interface OnRetryListener
{
    fun onRetry()
}
