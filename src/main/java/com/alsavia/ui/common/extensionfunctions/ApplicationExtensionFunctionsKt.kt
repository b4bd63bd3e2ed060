/*
 * Obtains the WindowManager from the Context registered in Koin's root scope, so Koin must be
 * started with a Context binding first.
 */
package com.alsavia.ui.common.extensionfunctions

import android.app.Application
import android.content.Context
import android.view.WindowManager

import org.koin.android.ext.android.getKoin

fun Application.getWindowManager(): WindowManager {
    return getKoin()
        .scopeRegistry.rootScope
        .get<Context>().getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
