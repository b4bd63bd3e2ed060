/*
 * Passes a user id and string custom keys to a crash logger.
 */
package com.quanelor.datasource.remote.crashlogger

interface CrashLoggerRemoteDataSource {
    fun setUserId(userId: String)
    fun setCustomKey(key: String, value: String)
}
