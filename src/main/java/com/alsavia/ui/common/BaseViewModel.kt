package com.alsavia.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanelor.data.FetchDataError

/*
    Provides encapsulation to ViewModel cases so we don't have to handle the loading of the view
    model and the error handler separately.
 */
@Deprecated("Use BaseViewModelZ instead of BaseViewModel")
open class BaseViewModel : ViewModel() {

    // region FIELDS
    @JvmField
    protected val _error = SingleLiveEvent<FetchDataError>()
    @JvmField
    protected val _loading = MutableLiveData(false)

    /**
     * Observers only get read-only views, and only the view model can change them.
     */
    val error: LiveData<FetchDataError>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading

    // endregion
}
