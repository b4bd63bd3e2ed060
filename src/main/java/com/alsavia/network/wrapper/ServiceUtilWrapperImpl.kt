/*
 * Routes ServiceUtilWrapper calls directly to ServiceUtil's static methods. The nullable error,
 * resources and activity arguments pass through untouched, so ServiceUtil decides how to handle
 * null.
 */
package com.alsavia.network.wrapper

import android.app.Activity
import android.content.res.Resources
import com.android.volley.VolleyError
import com.quanelor.remotedatasource.getrequests.wrapper.ServiceUtilWrapper
import com.alsavia.ui.utils.ServiceUtil

class ServiceUtilWrapperImpl: ServiceUtilWrapper {
    override fun getMessageForError(error: VolleyError?, resources: Resources?): String? {
        return ServiceUtil.getMessageForError(error, resources)
    }

    override fun restartApplication(skipPublicWelcomeScreen: Boolean, activity: Activity?) {
        ServiceUtil.restartApplication(skipPublicWelcomeScreen, activity)
    }
}
