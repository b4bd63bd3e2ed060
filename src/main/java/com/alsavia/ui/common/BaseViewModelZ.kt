/*
 * Holds a view model's loading flag, which starts as false, and an exception event that is
 * delivered only once per set value.
 */
package com.alsavia.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModelZ : ViewModel() {

    // region FIELDS
    val _exception = SingleLiveEvent<Throwable>()
    protected val _loading = MutableLiveData(false)

    val exception: LiveData<Throwable>
        get() = _exception
    val loading: LiveData<Boolean>
        get() = _loading

    // endregion
}
