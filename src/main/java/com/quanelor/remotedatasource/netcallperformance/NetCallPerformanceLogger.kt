package com.quanelor.remotedatasource.netcallperformance

import java.net.URL

/**
 * Records an HTTP performance metric for a remote call to the given URL.
 */
interface NetCallPerformanceLogger {
  /**
   * Called once per request, after the call is made.
   */
  fun log(url: URL)
}
