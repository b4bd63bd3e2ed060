/*
 * Shows a date range as two date pickers, "from" and "to", on the tabs of a TabHost inside a
 * Material alert dialog. Each end's bounds and starting date come from the fragment arguments, and
 * a missing value falls back on the other end. Apply accepts the range only when "from" is not
 * after "to". It then calls the four-argument onDateSet twice, with the codes of the criterion's
 * MIN and MAX data, and dismisses the dialog. On an invalid range it shows a toast and leaves the
 * dialog open. Clear sends null for both ends.
 */
package com.alsavia.ui.search;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppToast;

import java.util.Calendar;
import java.util.Date;

public class DateRangePickerDialogFragment extends BaseDatePickerDialogFragment {
	/** The m picker from. */
	private DatePicker mPickerFrom;
	/** The m picker to. */
	private DatePicker mPickerTo;

	/** The m calendar from. */
	private final Calendar mCalendarFrom = Calendar.getInstance();

	/** The m calendar to. */
	private final Calendar mCalendarTo = Calendar.getInstance();

	/** The m search criterion. */
	private SearchCriterion mSearchCriterion;
	/** The m type. */
	private SearchCriterionType mType;
	/** The pick dialog. */
	private AlertDialog mAlertDialog;

	@Override
	public Dialog createDatePickerDialog(Bundle bundle) {
		Date fromMinValueFrom = (Date) bundle.getSerializable(ArgumentKey.MIN_VALUE_FROM.getKey()),
				maxValueFrom = (Date) bundle.getSerializable(ArgumentKey.MAX_VALUE_FROM.getKey()),
				minValueTo = (Date) bundle.getSerializable(ArgumentKey.MIN_VALUE_TO.getKey()),
				maxValueTo = (Date) bundle.getSerializable(ArgumentKey.MAX_VALUE_TO.getKey());

		// The bounds of each end fall back on the other end. A "from" minimum uses its own value,
		// then the "to" minimum, then a fixed earliest date. The maximums stay null when neither
		// is given, which leaves that picker unbounded above. For example, if only MIN_VALUE_TO is
		// March 1, both minimums become March 1.
		final Date minDateFrom = setupDate(fromMinValueFrom, minValueTo, "1700-01-01");
		final Date maxDateFrom = setupDate(maxValueFrom, maxValueTo, null);
		final Date minDateTo = setupDate(minValueTo, minDateFrom, "1700-01-01");
		final Date maxDateTo = setupDate(maxValueTo, maxDateFrom, null);

		Date valueFrom = (Date) bundle.getSerializable(ArgumentKey.VALUE_FROM.getKey()),
				valueTo = (Date) bundle.getSerializable(ArgumentKey.VALUE_TO.getKey());

		// A missing "from" value starts at the "from" minimum, then its maximum, then today. A
		// missing "to" value starts at today, clamped to the "to" bounds. With no values and no
		// maximums, "from" opens at the earliest allowed date and "to" opens at today.
		if (valueFrom == null) {
			valueFrom = setupMinDateValue(valueFrom, maxDateFrom, minDateFrom);
		}
		if (valueTo == null) {
			valueTo = setupMaxDateValue(valueTo, maxDateTo, minDateTo);
		}

		mSearchCriterion = getSearchCriterion();
		FragmentActivity mContext = getActivity();
		mType = getType();

		// Both calendars first hold the starting dates. The apply handler later overwrites their
		// date fields with the picked days.
		mCalendarFrom.setTime(new Date());
		if (valueFrom != null) {
			mCalendarFrom.setTime(valueFrom);
		}
		mCalendarTo.setTime(new Date());
		if (valueTo != null) {
			mCalendarTo.setTime(valueTo);
		}

		// Inflated without a parent, because the dialog builder attaches it as the dialog's view.
		View layout = requireActivity().getLayoutInflater().inflate(R.layout.search_date_range_picker_dialog, null, false);

		final TabHost host = layout.findViewById(R.id.dateRangeContainer);
		// The TabHost must be set up before tabs are added to it.
		host.setup();

		mPickerFrom = new DatePicker(mContext);
		datePickerSetup(mPickerFrom, minDateFrom, maxDateFrom, mCalendarFrom);

		mPickerTo = new DatePicker(mContext);
		datePickerSetup(mPickerTo, minDateTo, maxDateTo, mCalendarTo);

		// Each tab's content factory returns a picker that is already built. The tab titles are
		// the labels of the criterion's MIN and MAX data.
		TabHost.TabSpec spec = host.newTabSpec("tag1");
		spec.setContent(tag -> mPickerFrom);
		spec.setIndicator(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getLabel());
		host.addTab(spec);

		spec = host.newTabSpec("tag2");
		spec.setContent(tag -> mPickerTo);
		spec.setIndicator(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getLabel());
		host.addTab(spec);

		// The positive listener is left empty here because it is replaced once the dialog is
		// shown.
		mAlertDialog = new MaterialAlertDialogBuilder(requireActivity())
				.setTitle(getDialogTitle())
				.setView(layout)
				.setPositiveButton(R.string.common_apply, (dialog, which) -> {
				})
				.setNeutralButton(R.string.common_clear, (dialog, which) -> {
					// Clear reports null for both ends. The dialog's default button handling then
					// closes it.
					getListenerActivity().onDateSet(
							mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
							mType, null, mSearchCriterion);
					getListenerActivity().onDateSet(
							mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
							mType, null, mSearchCriterion);
				})
				.setNegativeButton(R.string.common_cancel, null)
				.create();

		// The positive button is overridden so the dialog stays open when the range is invalid
		mAlertDialog
				.setOnShowListener(dialog
						-> mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
					// Copies only year, month and day, so each calendar keeps the time of day it
					// already had.
					mCalendarFrom.set(Calendar.YEAR, mPickerFrom.getYear());
					mCalendarFrom.set(Calendar.MONTH, mPickerFrom.getMonth());
					mCalendarFrom.set(Calendar.DATE, mPickerFrom.getDayOfMonth());

					mCalendarTo.set(Calendar.YEAR, mPickerTo.getYear());
					mCalendarTo.set(Calendar.MONTH, mPickerTo.getMonth());
					mCalendarTo.set(Calendar.DATE, mPickerTo.getDayOfMonth());

					Date fromDate = mCalendarFrom.getTime(),
							toDate = mCalendarTo.getTime();

					// Equal dates, or "from" before "to", count as valid. For example, "from" May
					// 5 with "to" May 3 shows the error toast and keeps the dialog open.
					boolean hasChanges = true;

					if (!fromDate.equals(toDate)) {
						if (fromDate.before(toDate)) {
							hasChanges = true;
						} else {
							hasChanges = false;
						}
					}

					if (!hasChanges) {
						AppToast.makeText(getActivity(),
								getString(R.string.search_error_invalid_date_range),
								Toast.LENGTH_LONG)
								.show();
					}

					if (hasChanges) {
						getListenerActivity().onDateSet(
								mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
								mType,
								TextUtils.isEmpty(fromDate.toString()) ? null : fromDate, mSearchCriterion);
						getListenerActivity().onDateSet(
								mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
								mType,
								TextUtils.isEmpty(toDate.toString()) ? null : toDate, mSearchCriterion);

						// The dialog must be dismissed here, because the replaced click listener
						// skips the automatic dismissal.
						mAlertDialog.dismiss();
					}
				}));

		return mAlertDialog;
	}

	/**
	 * Uses the same title rule as the single-date dialog: the base data's label, or a generic
	 * prompt when that label is empty.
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
