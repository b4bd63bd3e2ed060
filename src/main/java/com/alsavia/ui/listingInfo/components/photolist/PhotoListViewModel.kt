/*
 * Holds the selected photo index as LiveData; both setters use postValue, so they may be called
 * from any thread, and observers see the value later on the main thread.
 */
package com.alsavia.ui.listingInfo.components.photolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alsavia.ui.common.BaseViewModel

class PhotoListViewModel : BaseViewModel() {

    private val _photoIndex = MutableLiveData<Int>()
    val photoIndex: LiveData<Int> get() = _photoIndex

    fun initPhotoList() {
        _photoIndex.postValue(0)
    }

    fun selectPhoto(photoIndex: Int) {
        _photoIndex.postValue(photoIndex)
    }
}
