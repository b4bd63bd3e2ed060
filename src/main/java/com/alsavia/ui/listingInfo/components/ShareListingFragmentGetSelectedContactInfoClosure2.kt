/*
 * Shows an error dialog when fetching the selected contact fails, passing the error's code, title
 * and message through unchanged.
 */
package com.alsavia.ui.listingInfo.components

import com.quanelor.data.FetchDataError
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * Handles the error while fetching the info
 */
internal object ShareListingFragmentGetSelectedContactInfoClosure2 : (FetchDataError) -> Unit {

    override fun invoke(error: FetchDataError) = ErrorDialogs.showErrorDialog(
        error.code,
        error.title,
        error.message,
    )
}
