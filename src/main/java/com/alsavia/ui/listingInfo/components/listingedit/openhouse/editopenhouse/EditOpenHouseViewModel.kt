/*
 * Backs a screen that creates or edits one open house for a listing. It generates the dates and
 * time slots the user can pick and tracks whether the edited value differs from the one it started
 * with. It sends the result to the repository as either an add or an update. Loading and the
 * changed flag feed a single enabled-state stream. Success arrives as one-shot events, while
 * failures go to the _error stream inherited from BaseViewModel.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.data.TimeSlot
import com.alsavia.data.usecases.openhouse.PublishOpenHouseValidator
import com.alsavia.repository.OpenHouseRepository
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.common.SingleLiveEvent
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.datepicker.OpenHouseDateGenerator
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker.OpenHouseTimeGenerator
import com.alsavia.ui.utils.DateUtil

import java.util.Date

class EditOpenHouseViewModel(val listingId: String, val listingVersion: String, private val initialOpenHouse: OpenHouse, private val repository: OpenHouseRepository, private val publishOpenHouseValidator: PublishOpenHouseValidator) :
        BaseViewModel() {
    /**
     * Starts as false, so nothing counts as changed until validateDataChanged runs.
     */
    private val _isDataChanged = MutableLiveData<Boolean>().apply {
        postValue(false)
    }
    /**
     * Mirrors whichever source posted most recently; it does not combine them, so the latest of
     * _loading or _isDataChanged alone decides the value.
     */
    val openHouseEnabledState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_loading) { postValue(it) }
        addSource(_isDataChanged) { postValue(it) }
    }
    private val _dateList = MutableLiveData<List<Date>>()
    val dateList: LiveData<List<Date>> = _dateList
    private val _timeList = MutableLiveData<List<TimeSlot>>()
    val timeList: LiveData<List<TimeSlot>> = _timeList
    private val _newOpenHouseCreated = SingleLiveEvent<Boolean>()
    val newOpenHouseCreated = _newOpenHouseCreated
    private val _openHouseUpdated = SingleLiveEvent<Boolean>()
    val openHouseUpdated = _openHouseUpdated

    /**
     * Date generation is synchronous, so loading is raised and cleared around a single post.
     */
    fun loadDates() {
        _loading.postValue(true)
        _dateList.postValue(OpenHouseDateGenerator.getRemainingDatesInMonth(getAvailabilitiesStartDate()))
        _loading.postValue(false)

    }

    fun loadTimes(startDateAndTime: Date) {
        _timeList.postValue(OpenHouseTimeGenerator.getTimeSlotForSelectedDateAndTime(startDateAndTime))
    }

    /**
     * Picks the earlier of today and the existing open house's start day, both with the time
     * removed. For example, if today is the 10th and the open house starts on the 5th, the list
     * starts on the 5th; if it starts on the 20th, the list starts on the 10th. An empty open
     * house always starts from today.
     */
    private fun getAvailabilitiesStartDate(): Date {
        val currentDate = DateUtil.removeTime(Date())
        val requestDate = if (!initialOpenHouse.isEmpty) {
            DateUtil.removeTime(initialOpenHouse.startTime)
        } else currentDate

        return if (requestDate < currentDate) requestDate else currentDate
    }

    /**
     * A blank id routes to addOpenHouse; any other id routes to updateOpenHouse.
     */
    fun publishChanges(openHouse: OpenHouse) {
        if (openHouse.id.isBlank()) {
            addOpenHouse(openHouse)
        } else {
            updateOpenHouse(openHouse)
        }
    }

    /**
     * Both callbacks clear loading. Success fires its own event, so the view can tell a create
     * from an update.
     */
    private fun addOpenHouse(openHouse: OpenHouse) {
        _loading.postValue(true)
        repository.addOpenHouse(listingId, listingVersion, openHouse, {
            _loading.postValue(false)
            _newOpenHouseCreated.postValue(true)
        }, { error ->
            _loading.postValue(false)
            _error.postValue(error)
        })
    }

    private fun updateOpenHouse(openHouse: OpenHouse) {
        _loading.postValue(true)
        repository.updateOpenHouse(listingId, listingVersion, openHouse, {
            _loading.postValue(false)
            _openHouseUpdated.postValue(true)
        }, { error ->
            _loading.postValue(false)
            _error.postValue(error)
        })
    }

    /**
     * A null current value is treated as unchanged; otherwise the validator compares it against
     * initialOpenHouse.
     */
    fun validateDataChanged(currentValue: OpenHouse?) {
        if (currentValue != null) {
            _isDataChanged.postValue(publishOpenHouseValidator.isDataChanged(initialOpenHouse, currentValue))
        } else {
            _isDataChanged.postValue(false)
        }
    }
}
