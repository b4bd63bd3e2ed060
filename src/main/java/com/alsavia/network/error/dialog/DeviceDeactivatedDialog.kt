/*
 * Portal dialog for a deactivated device. Its message is the deactivated-device string, or empty
 * when detached, and newInstance stores the exception for the title.
 */
package com.alsavia.network.error.dialog

import com.quanelor.exception.service.DeviceDeactivatedException
import com.alsavia.R

class DeviceDeactivatedDialog : BaseMobilePortalDialog() {
    override fun getMessage(): String {
        return context?.getString(R.string.get_request_error_device_deactivated_message) ?: ""
    }

    companion object {
        fun newInstance(exception: DeviceDeactivatedException) = DeviceDeactivatedDialog().withException(exception)
    }
}
