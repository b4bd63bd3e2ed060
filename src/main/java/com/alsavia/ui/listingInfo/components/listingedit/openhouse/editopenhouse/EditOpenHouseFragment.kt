/*
 * Runs the screen for creating or editing an open house, with a type spinner, a horizontal strip
 * of dates and a horizontal strip of time slots, and publishes the result through
 * EditOpenHouseViewModel. On first creation it selects the type from the navigation argument and
 * asks the view model for dates. The date list observer then selects a date and loads that date's
 * times. The time list observer preselects the argument's start and end slots. Each change of
 * type, date or slot rebuilds an OpenHouse from the widgets for validation, and a successful
 * create or update refreshes the activity-shared list view model and pops back.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.listing.openhouse.OpenHouse
import com.quanelor.data.listing.openhouse.OpenHouseType
import com.alsavia.R
import com.alsavia.databinding.ListingEditOpenHouseEditFragBinding
import com.alsavia.ui.common.component.HorizontalSpaceItemDecorator
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.common.OpenHouseTypeNamer
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.datepicker.DatePickerAdapter
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker.OpenHouseTimeGenerator
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse.timepicker.TimePickerAdapter
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.OpenHouseListViewModel
import com.alsavia.ui.utils.dialog.ErrorDialogs
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import java.util.Date

class EditOpenHouseFragment : Fragment() {

    companion object {
        /**
         * Gap between neighbouring date or time cells in dp, converted to pixels by dpToPx before
         * it reaches HorizontalSpaceItemDecorator.
         */
        private const val DATE_OR_TIME_SLOT_DIVIDER_SPACE_DP: Float = 10F
    }

    /**
     * Assigned in onCreateView, so nothing may touch it before the view exists.
     */
    private lateinit var binding: ListingEditOpenHouseEditFragBinding

    /**
     * These three are built by the setup methods in onViewCreated before any observer is
     * registered, because the observers use them.
     */
    private lateinit var datePickerAdapter: DatePickerAdapter
    private lateinit var timePickerAdapter: TimePickerAdapter
    /**
     * Kept as a field so scrollToSelection can scroll the time strip after slots are preselected.
     */
    private lateinit var timePickerLayoutManager: LinearLayoutManager

    /**
     * Scoped to the activity, so it is the same instance the open house list screen uses; it
     * supplies listing id and version and is told to reload after publishing.
     */
    private val openHouseListViewModel: OpenHouseListViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(OpenHouseListViewModel::class.java)
    }

    /**
     * Scoped to this fragment and built on first access; an OpenHouse() default is passed when the
     * argument carries none, which is the create case.
     */
    private val viewModel: EditOpenHouseViewModel by lazy {
        val listingId = openHouseListViewModel.listingId
        val listingVersion = openHouseListViewModel.listingVersion
        val openHouse =
            args.openHouse ?: OpenHouse()
        val viewModelFactory =
            EditOpenHouseViewModelFactory(listingId, listingVersion, openHouse)
        ViewModelProvider(this, viewModelFactory)
            .get(EditOpenHouseViewModel::class.java)
    }

    private val args: EditOpenHouseFragmentArgs by prospectNavArgs()
    /**
     * Null until onCreateOptionsMenu runs, so an enabled-state emission arriving earlier changes
     * nothing.
     */
    private var saveMenuItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ListingEditOpenHouseEditFragBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is never called and the publish item never appears.
        setHasOptionsMenu(true)

        // Setup has to come before the observers, since their callbacks use the adapters, layout
        // manager and spinner.
        setupOpenHouseTypeSpinner()
        setupOpenHouseTypeSelectionChangeListener()

        setupDateRecyclerView()
        setupTimeRecyclerView()

        observeLoading()
        observeError()
        observeDateList()
        observeTimeList()
        observeNewOpenHouseCreated()
        observeOpenHouseUpdated()
        observePublishEnabled()

        // Skipped on recreation: the fragment-scoped view model is retained and its LiveData
        // values are redelivered to the new observers, so dates are not reloaded.
        if (savedInstanceState == null) {
            // With no open house argument the spinner starts on PUBLIC.
            bindOpenHouseTypeSelection(args.openHouse?.type ?: OpenHouseType.PUBLIC)
            viewModel.loadDates()
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(
            R.menu.listing_edit_open_house_edit,
            menu
        )

        // Kept so observePublishEnabled can enable or disable publishing.
        saveMenuItem = menu.findItem(R.id.menu_publish)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Nothing is published unless a date and at least one time slot are selected, since
        // getCurrentOpenHouseValues then returns null.
        if (item.itemId == R.id.menu_publish) {
            publishOpenHouseChanges()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupOpenHouseTypeSpinner() {
        // Only the PUBLIC label is added; spinner positions are read and written as indexes into
        // OpenHouseType.values().
        val openHouseTypes =
            mutableListOf<String>()
        openHouseTypes.add(
            OpenHouseTypeNamer.getOpenHouseTypeLabel(
                resources,
                OpenHouseType.PUBLIC
            )
        )

        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            openHouseTypes.toTypedArray()
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.openHouseTypeExposedDropdownMenu.adapter = spinnerAdapter
    }

    private fun setupOpenHouseTypeSelectionChangeListener() {
        // Re-validates on each type selection so the publish state follows the spinner.
        binding.openHouseTypeExposedDropdownMenu.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    validateDataChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // NOP
                }
            }
    }

    private fun setupDateRecyclerView() {
        setupCommonRecyclerViewProperties(binding.selectDateRecyclerView)
        binding.selectDateRecyclerView.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

        // A date tap requests that date's slots and re-validates; the new slots arrive later
        // through observeTimeList.
        datePickerAdapter =
            DatePickerAdapter(emptyList(), callback = { date ->
                viewModel.loadTimes(date)
                validateDataChanged()
            })
        binding.selectDateRecyclerView.adapter = datePickerAdapter
    }

    private fun setupTimeRecyclerView() {
        setupCommonRecyclerViewProperties(binding.selectTimeRecyclerView)
        timePickerLayoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.selectTimeRecyclerView.layoutManager = timePickerLayoutManager

        // Starts empty and is filled by observeTimeList.
        timePickerAdapter = TimePickerAdapter(arrayListOf(), callback = {
            validateDataChanged()
        })
        binding.selectTimeRecyclerView.adapter = timePickerAdapter
    }

    private fun setupCommonRecyclerViewProperties(pRecyclerView: RecyclerView) {
        // Declares that item changes never change the RecyclerView's own size.
        pRecyclerView.setHasFixedSize(true)
        val itemDecoration =
            HorizontalSpaceItemDecorator(DATE_OR_TIME_SLOT_DIVIDER_SPACE_DP.dpToPx)
        pRecyclerView.addItemDecoration(itemDecoration)
    }

    private fun bindOpenHouseTypeSelection(openHouseType: OpenHouseType) {
        // Maps the enum to its position in values(), which the spinner uses as its item position.
        val index = OpenHouseType.values().indexOf(openHouseType)
        binding.openHouseTypeExposedDropdownMenu.setSelection(index)
    }

    /**
     * Highlights the date in the strip, then requests its time slots, whose arrival drives
     * bindSelectedTimes.
     */
    private fun bindSelectedDate(selectedDate: Date) {
        datePickerAdapter.selectDate(selectedDate)

        viewModel.loadTimes(selectedDate)
    }

    /**
     * Only the time of day of each Date is used; slots are matched against the adapter's current
     * list, so this must run after updateData.
     */
    private fun bindSelectedTimes(
        startDateTime: Date,
        endDateTime: Date
    ) {
        timePickerAdapter.selectTimeSlots(
            OpenHouseTimeGenerator.getSelectedTimeSlots(
                timePickerAdapter.timeSlots,
                LocalTime(startDateTime),
                LocalTime(endDateTime)
            )
        )

        scrollToSelection()
    }

    /**
     * Brings the selected slot into view, which may sit far along the horizontal strip.
     */
    private fun scrollToSelection() {
        val selectedItemScrollPosition = timePickerAdapter.getSelectedItemScrollPosition()
        timePickerLayoutManager.scrollToPosition(selectedItemScrollPosition)
    }

    private fun getSelectedOpenHouseType(): OpenHouseType {
        // The position is negative when nothing is selected, which falls back to PUBLIC.
        val selectedItemPosition = binding.openHouseTypeExposedDropdownMenu.selectedItemPosition
        if (selectedItemPosition >= 0) {
            return OpenHouseType.values()[selectedItemPosition]
        }

        return OpenHouseType.PUBLIC
    }

    /**
     * Start is the selected date combined with the start time of the first selected slot.
     */
    private fun getSelectedStartDateTime(): Date? {
        val selectedDate = datePickerAdapter.getSelectedDate()
        val selectedTimeSlots = timePickerAdapter.getSelectedTimeSlot()
        if (selectedDate != null && selectedTimeSlots.isNotEmpty()) {
            return mergeDateAndTime(selectedDate, selectedTimeSlots[0].startTime)
        }
        return null
    }

    /**
     * End uses the end time of the last selected slot; for example, slots 10:00–10:30 and
     * 10:30–11:00 give 10:00 to 11:00 on the chosen day.
     */
    private fun getSelectedEndDateTime(): Date? {
        val selectedDate = datePickerAdapter.getSelectedDate()
        val selectedTimeSlots = timePickerAdapter.getSelectedTimeSlot()
        if (selectedDate != null && selectedTimeSlots.isNotEmpty()) {
            return mergeDateAndTime(selectedDate, selectedTimeSlots[selectedTimeSlots.size - 1].endTime)
        }
        return null
    }

    /**
     * Keeps the local calendar day of date and replaces all time fields; for example, a date at
     * 00:00 plus time 14:30 gives 14:30 that day.
     */
    private fun mergeDateAndTime(
        date: Date,
        time: LocalTime
    ): Date {
        return LocalDateTime(date)
            .withTime(
                time.hourOfDay,
                time.minuteOfHour,
                time.secondOfMinute,
                time.millisOfSecond
            )
            .toDate()
    }

    private fun publishOpenHouseChanges() {
        getCurrentOpenHouseValues()?.let {
            viewModel.publishChanges(it)
        }
    }

    /**
     * Start and end are null together, because both need a selected date and a non-empty slot
     * list. Id, title, virtual visit URL and comments are copied from the argument, or fall back
     * to "" when there is none.
     */
    private fun getCurrentOpenHouseValues(): OpenHouse? {
        val openHouseType = getSelectedOpenHouseType()
        val startTime = getSelectedStartDateTime()
        val endTime = getSelectedEndDateTime()

        if (startTime != null && endTime != null) {
            return OpenHouse(
                args.openHouse?.id ?: "",
                args.openHouse?.title ?: "",
                openHouseType,
                startTime,
                endTime,
                args.openHouse?.virtualVisitUrl ?: "",
                args.openHouse?.comments ?: ""
            )
        }
        return null
    }

    // --- Begin observe

    private fun validateDataChanged() {
        // Passes null while the selection is incomplete and leaves the enabled decision to the
        // view model.
        viewModel.validateDataChanged(getCurrentOpenHouseValues())
    }

    private fun observeDateList() {
        // Each emission replaces the adapter's dates and selects the argument's start date, or the
        // current date for a new open house. That selection in turn loads the times.
        viewModel.dateList.observe(viewLifecycleOwner) {
            if (it != null) {
                datePickerAdapter.updateData(it)
                datePickerAdapter.notifyDataSetChanged()

                bindSelectedDate(args.openHouse?.startTime ?: Date())
            }
        }
    }

    private fun observeTimeList() {
        // The time card stays hidden until the first list arrives; slots are preselected only when
        // editing an existing open house.
        viewModel.timeList.observe(viewLifecycleOwner) {
            if (it != null) {
                timePickerAdapter.updateData(it)
                binding.selectTimeCardView.visibility = View.VISIBLE

                args.openHouse?.let { openHouse ->
                    bindSelectedTimes(
                        openHouse.startTime,
                        openHouse.endTime
                    )
                }
            }
        }
    }

    private fun observeError() {
        // A dialog is shown for each non-null error emission.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                ErrorDialogs.showErrorDialog(
                    it.code,
                    it.title,
                    it.message
                )
            }
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.progressBar.visibility = View.VISIBLE
                false -> binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun observeNewOpenHouseCreated() {
        // Only true reacts: the list is marked dirty and reloaded before popping, so the previous
        // screen shows the new open house.
        viewModel.newOpenHouseCreated.observe(viewLifecycleOwner) {
            if (it == true) {
                openHouseListViewModel.isDirty = true
                openHouseListViewModel.loadOpenHousesSummary()
                findNavController().popBackStack()
            }
        }
    }

    private fun observeOpenHouseUpdated() {
        // Same refresh-and-return flow as creation, triggered after an existing open house is
        // updated.
        viewModel.openHouseUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                openHouseListViewModel.isDirty = true
                openHouseListViewModel.loadOpenHousesSummary()
                findNavController().popBackStack()
            }
        }
    }

    private fun observePublishEnabled() {
        viewModel.openHouseEnabledState.observe(viewLifecycleOwner) {
            // Both null and false disable the publish item.
            saveMenuItem?.isEnabled = it == true
        }
    }
    // --- End observe

}
