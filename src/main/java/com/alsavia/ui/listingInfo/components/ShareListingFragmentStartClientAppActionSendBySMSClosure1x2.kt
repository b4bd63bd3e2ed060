/*
 * On a fetch failure in the client SMS flow, shows an error dialog from the error's code, title
 * and message.
 */
package com.alsavia.ui.listingInfo.components

import com.quanelor.data.FetchDataError
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * Handles the error while fetching the info
 */
internal object ShareListingFragmentStartClientAppActionSendBySMSClosure1x2 : (FetchDataError) -> Unit {

    override fun invoke(error: FetchDataError) = ErrorDialogs.showErrorDialog(
        error.code,
        error.title,
        error.message,
    )
}
