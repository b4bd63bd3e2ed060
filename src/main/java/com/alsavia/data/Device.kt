/*
 * Reports the running device's Android ID, phone-or-tablet type, name and OS version as strings,
 * using a Koin-injected Context and Build fields.
 */
package com.alsavia.data

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.alsavia.ui.utils.UIUtil

import org.koin.java.KoinJavaComponent

object Device {
    private val context: Context
        get() {
            val context: Context by KoinJavaComponent.inject(Context::class.java)
            return context
        }
    /**
     * This and deviceIdentifier are evaluated once when the object initializes, so Koin must
     * already provide a Context by then.
     */
    private val deviceType: Type =
        if (UIUtil.isTablet(context.resources)) Type.TABLET else Type.PHONE

    @Suppress("HardwareIds")
    val deviceIdentifier: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val deviceTypeName: String
        get() = if (deviceType == Type.PHONE) "android_phone" else "android_tablet"

    /**
     * Formats as manufacturer, product, then model in parentheses, e.g. "M P (X)".
     */
    val deviceName: String
        get() = Build.MANUFACTURER + " " + Build.PRODUCT + " (" + Build.MODEL + ")"

    val deviceOSVersion: String
        get() = Build.VERSION.RELEASE

    val deviceHardware: String
        get() = Build.MODEL

    enum class Type {
        PHONE,
        TABLET
    }
}
