package com.quanelor.remotedatasource.netcallperformance.impl

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import java.net.URL

/**
 * Records only that a call to the URL happened. The method, payload size and response code are
 * fixed values, and start and stop run back to back, so duration and status say nothing about the
 * real call.
 */
internal class FakeFirebaseNetCallPerformanceLogger : NetCallPerformanceLogger {
  override fun log(url: URL) {
    val httpMetric: HttpMetric = FirebasePerformance.getInstance().newHttpMetric(url, "POST")
    // The request size is not known here, so a fixed value is reported
    httpMetric.setRequestPayloadSize(0L)
    httpMetric.start()
    // The response is not known here, so a fixed code is reported
    httpMetric.setHttpResponseCode(200)
    httpMetric.stop()
  }
}
