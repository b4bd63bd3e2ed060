/*
 * Reports screen views to Firebase Analytics only while the application is active, and remembers
 * the last reported name.
 */
package com.alsavia.firebase.analytics

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor
import org.koin.java.KoinJavaComponent

object ScreenViewLogger {
    /**
     * Changes only after a successful log, so a log skipped while inactive keeps the previous
     * name.
     */
    private var lastTrackedScreen: String = ""

    fun logScreenName(activity: Activity, screenName: String) {
        val isApplicationActiveInteractor: IsApplicationActiveInteractor by KoinJavaComponent.inject(IsApplicationActiveInteractor::class.java)
        if (isApplicationActiveInteractor.execute()) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            firebaseAnalytics.setCurrentScreen(activity, screenName, null)
            lastTrackedScreen = screenName
        }
    }

    fun isScreenMustBeTracked(screenName: String): Boolean {
        // After logging "Home", this returns false for "Home" and true for "Search"; empty names
        // always return false.
        return screenName.isNotEmpty() && screenName != lastTrackedScreen
    }
}
