/*
 * Single-method contract that supplies the app version and takes no input.
 */
package com.quanelor.interactor.refvalues.appversion

import com.quanelor.data.version.AppVersion

fun interface GetAppVersionInteractor {
    fun execute(): AppVersion
}
