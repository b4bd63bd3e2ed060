package com.alsavia.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/*
    This class is used to get around one liability of using LiveData: it recreates the last event
    even after the view is destroyed.

    This concept is that after we consume the event, we don't want the event to be re-triggered
    again, we only want it to be consumed once
 */
class SingleLiveEvent<T>(defaultValue: T? = null) : MutableLiveData<T>(defaultValue) {

    // region FIELDS
    private val mPending = AtomicBoolean(false)

    // endregion

    // region IMPLEMENTATION
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped, and the first wrapper to clear the pending flag consumes the
        // value. Other observers of the same value never see it.
        super.observe(owner) { t: T? ->
            if (mPending.compareAndSet(true, false)) {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(t as T)
            }
        }
    }

    override fun setValue(t: T?) {
        // The flag is set before the value is dispatched, so the synchronous delivery in
        // super.setValue sees it as pending.
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        // Fires the event without a payload, so observers receive null.
        this.value = null
    }

    // endregion
}
