/*
 * Function object that shows a fetch error in an error dialog, passing its code, title and message
 * through unchanged.
 */
package com.alsavia.ui.listingInfo.components

import com.quanelor.data.FetchDataError
import com.alsavia.ui.utils.dialog.ErrorDialogs

internal object StartActionComparableErrorHandler : (FetchDataError) -> Unit {
    override fun invoke(error: FetchDataError) {
        ErrorDialogs.showErrorDialog(error.code, error.title, error.message)
    }
}
