/*
 * Supplies the Cast framework's options: sessions target one hard-coded receiver application ID,
 * and no session providers are added beyond the framework's own.
 */
package com.alsavia.cast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(
        context: Context
    ): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845")
            .build()
    }

    override fun getAdditionalSessionProviders(
        context: Context
    ): List<SessionProvider>? {
        // Null adds no extra providers.
        return null
    }
}
