/*
 * Portal dialog for a reached device limit. Its message is the device-limit string, or empty when
 * detached, and newInstance stores the exception for the title.
 */
package com.alsavia.network.error.dialog

import com.quanelor.exception.service.DeviceLimitReachedException
import com.alsavia.R

class DeviceLimitReachedDialog : BaseMobilePortalDialog() {
    override fun getMessage(): String {
        return context?.getString(R.string.get_request_error_device_limit_reached_message) ?: ""
    }

    companion object {
        fun newInstance(exception: DeviceLimitReachedException) = DeviceLimitReachedDialog().withException(exception)
    }
}
