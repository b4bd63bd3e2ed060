/*
 * Forwards the user id and custom key-value pairs to the FirebaseCrashlytics instance given at
 * construction, so crash reports carry them.
 */
package com.quanelor.remotedatasource.crashlogger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource

class CrashLoggerRemoteDataSourceImpl(var crashlytics: FirebaseCrashlytics): CrashLoggerRemoteDataSource {

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }
}
