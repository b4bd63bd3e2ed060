/*
 * Shows one spinner-style date picker in a Material alert dialog, bounded by the minimum and
 * maximum dates from the fragment arguments. Apply reports the picked date to the listener
 * activity through the three-argument onDateSet, and Clear reports null. The calendar field first
 * holds the date the picker opens on and is then reused to build the result.
 */
package com.alsavia.ui.search;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends BaseDatePickerDialogFragment {

    private final Calendar mCalendarSingle = Calendar.getInstance();

    @Override
    public Dialog createDatePickerDialog(Bundle bundle) {
        Date minValue = (Date) bundle.getSerializable(ArgumentKey.MIN_VALUE.getKey()),
                maxValue = (Date) bundle.getSerializable(ArgumentKey.MAX_VALUE.getKey()),
                value = (Date) bundle.getSerializable(ArgumentKey.VALUE.getKey());

        // With no minimum given, a fixed earliest date is parsed so the picker always has a lower
        // bound.
        if (minValue == null) {
            minValue = RemoteServiceUtil.parseDate("1700-01-01");
        }

        // With no stored value this returns today, clamped to the bounds: for example, a maximum
        // set to last year opens the picker on that maximum.
        value = setupSingleDateValue(value, maxValue, minValue);

        mCalendarSingle.setTime(new Date());
        if (value != null){
            mCalendarSingle.setTime(value);
        }

        final DatePicker picker = new DatePicker(requireContext());
        datePickerSetup(picker, minValue, maxValue, mCalendarSingle);
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getDialogTitle())
                .setView(picker)
                .setPositiveButton(R.string.common_apply, (dialog, which) -> {
                    // Only year, month and day are overwritten, so the time of day from the
                    // initial value stays. The picker's month is zero-based like Calendar.MONTH,
                    // so no offset is applied.
                    mCalendarSingle.set(Calendar.YEAR, picker.getYear());
                    mCalendarSingle.set(Calendar.MONTH, picker.getMonth());
                    mCalendarSingle.set(Calendar.DATE, picker.getDayOfMonth());
                    getListenerActivity().onDateSet(getCode(), getType(), mCalendarSingle.getTime());
                })
                .setNeutralButton(R.string.common_clear, (dialog, which) -> getListenerActivity().onDateSet(getCode(), getType(), null))
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Uses the label of the criterion's base data as the title, or a generic prompt when that
     * label is empty.
     */
    private String getDialogTitle() {
        SearchCriterion searchCriterion = getSearchCriterion();
        if (!TextUtils.isEmpty(searchCriterion.getBaseSearchCriterionData().getLabel())) {
            return searchCriterion.getBaseSearchCriterionData().getLabel();
        } else {
            return getString(R.string.common_enter_value);
        }
    }
}
