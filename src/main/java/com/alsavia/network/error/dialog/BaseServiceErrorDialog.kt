/*
 * Error dialog base that keeps its AppErrorGenericException in the fragment arguments and derives
 * a title from it. Subclasses create instances through withException before showing them. Reading
 * the exception or title on a dialog without those arguments throws, because requireArguments is
 * used.
 */
package com.alsavia.network.error.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quanelor.exception.service.AppErrorGenericException
import com.alsavia.R

abstract class BaseServiceErrorDialog : DialogFragment() {

    /**
     * Kept in the arguments, so a dialog the system recreates keeps it.
     */
    val exception: AppErrorGenericException
        get() = requireArguments().getSerializable(EXCEPTION) as AppErrorGenericException

    /**
     * A non-empty exception title wins; an empty one falls back to a title built from the error
     * code.
     */
    val title: String?
        get() = if (exception.title.length > 0) {
            exception.title
        } else getTitleFromErrorCode(exception.code)

    /**
     * Code 1 gives a null title. A positive code, such as 42, gives the app name, the error-number
     * label and then 42. Zero or a negative code, such as -1, gives the app name and the generic
     * error label.
     */
    private fun getTitleFromErrorCode(errorCode: Int): String? {
        var strError: String? = null
        if (errorCode != 1) {
            if (errorCode > 0) {
                strError =
                    "${activity?.getString(R.string.app_name_registered)} ${activity?.getString(R.string.common_error_number)}${errorCode}"
            } else {
                strError =
                    "${activity?.getString(R.string.app_name_registered)} ${activity?.getString(R.string.common_error)}"
            }
        }
        return strError
    }

    companion object {
        private const val EXCEPTION = "exception"

        /**
         * Puts the exception in the dialog's arguments, for the subclasses' newInstance.
         */
        fun <T : BaseServiceErrorDialog> T.withException(exception: AppErrorGenericException): T =
            apply { arguments = Bundle().apply { putSerializable(EXCEPTION, exception) } }
    }
}
