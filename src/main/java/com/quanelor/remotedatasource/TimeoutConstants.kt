/*
 * Default read, write and connection timeouts, all sharing the value 15000.
 */
package com.quanelor.remotedatasource

object TimeoutConstants {

    const val READ_DEFAULT_TIMEOUT = 15000L
    const val WRITE_DEFAULT_TIMEOUT = 15000L
    const val CONNECTION_DEFAULT_TIMEOUT = 15000L
}
