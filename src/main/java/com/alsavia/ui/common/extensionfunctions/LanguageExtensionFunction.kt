/*
 * Builds a Locale from a Language by lowercasing its key and picking the country from the current
 * application config.
 */
package com.alsavia.ui.common.extensionfunctions

import com.quanelor.data.Language
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

fun Language.toLocale(): Locale {
    // Resolves the interactor through Koin on every call. For example, key "FR" with a Canadian
    // config gives fr_CA; otherwise it gives fr_US.
    val country = if (inject<GetCurrentApplicationConfigInteractor>(GetCurrentApplicationConfigInteractor::class.java).value.execute().isCanada)
        "CA" else "US"
    return Locale(this.key.lowercase(Locale.ROOT), country)
}
