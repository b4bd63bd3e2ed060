/*
 * Sets up this app build: it offers the two listed application configs, reports version code 2075
 * and has no OAuth intent.
 */
package com.garvanor

import com.quanelor.data.applicationconfig.ApplicationConfig
import com.alsavia.DefaultApp

class AppNavicaAgent : DefaultApp() {

    override fun getSupportedApplicationConfigs(): List<ApplicationConfig> {
        return listOf(ApplicationConfig.MLS_TOUCH, ApplicationConfig.GARVANOR)
    }

    override fun getVersionCode(): Int = 2075

    override fun getOauthIntent(): String? = null
}
