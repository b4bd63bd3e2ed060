/*
 * Gives fragments a helper that cancels a pending GetRequest and does nothing when it is null.
 */
package com.alsavia.ui.common

import androidx.fragment.app.Fragment
import com.quanelor.remotedatasource.getrequests.GetRequest

open class BaseFragment : Fragment() {

    // region IMPLEMENTATION
    protected fun cancelGetRequest(pGetRequest: GetRequest?) {
        pGetRequest?.cancel()
    }

    // endregion
}
