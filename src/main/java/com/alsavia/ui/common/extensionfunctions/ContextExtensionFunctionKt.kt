/*
 * Applies the language chosen in the app, fetched through a Koin-injected interactor, to a
 * Context's configuration, and reads the app version from the package manager. toLocalizedContext
 * relies on getLocalizedConfiguration, which relies on currentLocale, so Koin must be started
 * before any of them run.
 */
@file:JvmName("ContextExtensionFunctionKt")

package com.alsavia.ui.common.extensionfunctions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import com.quanelor.data.Language
import com.quanelor.interactor.language.GetCurrentLanguageInteractor

import java.util.Locale

import org.koin.java.KoinJavaComponent

fun Context.toLocalizedContext(): Context {
    val resources = this.resources
    val configuration = getLocalizedConfiguration(resources)
    // From API 25 a new Context carries the locale; earlier, the Resources are updated in place
    // and the same Context is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        createConfigurationContext(configuration)
    } else {
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this
    }
}

private fun getLocalizedConfiguration(resources: Resources): Configuration {
    val configuration = resources.configuration

    val locale = currentLocale

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val localeList = LocaleList(locale)
        // Also changes the process-wide default locale list, not only this configuration.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
    } else {
        configuration.locale = locale
    }

    return configuration
}

private val currentLocale: Locale
    get() {
        // Resolves the interactor and reads the language anew on every access.
        val language: Language = KoinJavaComponent.inject(GetCurrentLanguageInteractor::class.java).value.execute()
        return language.toLocale()
}

fun Context.getAppVersion(includeBuildNumber: Boolean): String {
    // A missing package yields the fixed text X.X instead of throwing.
    return try {
        val version = packageManager.getPackageInfo(packageName, 0)
        // A null versionName gives an empty name, e.g. " (42)" when the build number is included.
        val versionName = version.versionName ?: ""
        if (includeBuildNumber) {
            versionName + " (" + getVersionCode(version) + ")"
        } else {
            versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        "X.X"
    }
}

@Suppress("DEPRECATION")
private fun getVersionCode(infos: PackageInfo) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    infos.longVersionCode
} else {
    infos.versionCode
}
