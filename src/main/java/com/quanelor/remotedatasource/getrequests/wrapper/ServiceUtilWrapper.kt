/*
 * Turns a possibly null Volley error into a message using the given resources, and restarts the
 * application from an activity.
 */
package com.quanelor.remotedatasource.getrequests.wrapper

import android.app.Activity
import android.content.res.Resources
import com.android.volley.VolleyError

interface ServiceUtilWrapper {
    fun getMessageForError(error: VolleyError?, resources: Resources?): String?

    fun restartApplication(skipPublicWelcomeScreen: Boolean, activity: Activity?)
}
