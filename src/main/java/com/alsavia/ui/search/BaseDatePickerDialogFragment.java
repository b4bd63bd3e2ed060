package com.alsavia.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.DefaultApp;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Base for the single-date and date-range pickers; subclasses build the dialog from the argument
 * bundle in createDatePickerDialog.
 */
public abstract class BaseDatePickerDialogFragment extends BaseDialogFragment {

	/**
	 * The Enum ArgumentKey.
	 */
	public enum ArgumentKey {
		CODE, /**
		 * The type.
		 */
		TYPE, /**
		 * The group.
		 */
		GROUP, MIN_VALUE, /**
		 * The max value.
		 */
		MAX_VALUE, /**
		 * The value.
		 */
		VALUE, MIN_VALUE_FROM, /**
		 * The max value from.
		 */
		MAX_VALUE_FROM, /**
		 * The value from.
		 */
		VALUE_FROM, MIN_VALUE_TO, /**
		 * The max value to.
		 */
		MAX_VALUE_TO, /**
		 * The value to.
		 */
		VALUE_TO;

		/**
		 * The key.
		 */
		private final String key = name();

		/**
		 * Gets the key.
		 *
		 * @return the key
		 */
		public String getKey() {
			return key;
		}
	}

	/**
	 * Implemented by the host activity; onAttach throws a ClassCastException when the context does
	 * not implement it.
	 */
	public interface OnDatePickerDialogFragmentEventListener {
		void onDateSet(String searchCriterionCode, SearchCriterionType searchCriterionType, Date date);
		void onDateSet(String searchCriterionCode, SearchCriterionType searchCriterionType, Date value, SearchCriterion searchCriterion);
	}
	/** The m listener activity. */
	private OnDatePickerDialogFragmentEventListener mListenerActivity;
	/** The m code. */
	private String mCode;
	/** The m type. */
	private SearchCriterionType mType;

	/** The m search criterion. */
	private SearchCriterion mSearchCriterion;

	/**
	 * New instance.
	 *
	 * @param fragmentBaseDatePickerDialogFragment the fragment
	 * @param code                                 the code
	 * @param type                                 the type
	 * @param minValue                             the min value
	 * @param maxValue                             the max value
	 * @param value                                the value
	 * @param group                                the group
	 * @return the base date picker dialog fragment
	 */
	public static <T extends BaseDatePickerDialogFragment> T newInstance(T fragmentBaseDatePickerDialogFragment, String code, SearchCriterionType type, Date minValue, Date maxValue, Date value,
														   SearchCriterionGroup group) {
		// The capacity is only a sizing hint; the bundle grows to hold all six entries.
		Bundle args = new Bundle(4);
		args.putString(ArgumentKey.CODE.getKey(), code);
		// The type is stored by ordinal and read back through SearchCriterionType.fromInt, so
		// reordering that enum changes what existing arguments decode to.
		args.putInt(ArgumentKey.TYPE.getKey(), type.ordinal());
		args.putSerializable(ArgumentKey.MIN_VALUE.getKey(), minValue);
		args.putSerializable(ArgumentKey.MAX_VALUE.getKey(), maxValue);
		args.putSerializable(ArgumentKey.VALUE.getKey(), value);
		// Null dates are stored as null entries and come back as null, which the subclasses treat
		// as "no bound" or "no value".
		args.putSerializable(ArgumentKey.GROUP.getKey(), group);

		fragmentBaseDatePickerDialogFragment.setArguments(args);
		return fragmentBaseDatePickerDialogFragment;
	}

	/**
	 * New instance.
	 *
	 * @param fragmentBaseDatePickerDialogFragment the fragment
	 * @param code                                 the code
	 * @param type                                 the type
	 * @param minValueFrom                         the min value from
	 * @param maxValueFrom                         the max value from
	 * @param valueFrom                            the value from
	 * @param minValueTo                           the min value to
	 * @param maxValueTo                           the max value to
	 * @param valueTo                              the value to
	 * @param group                                the group
	 * @return the base date picker dialog fragment
	 */
	public static <T extends BaseDatePickerDialogFragment> T newInstance(T fragmentBaseDatePickerDialogFragment, String code, SearchCriterionType type, Date minValueFrom, Date maxValueFrom, Date valueFrom,
														   Date minValueTo, Date maxValueTo, Date valueTo, SearchCriterionGroup group) {
		// Range variant: the from and to pickers each get their own min, max and current value
		// keys.
		Bundle args = new Bundle(4);
		args.putString(ArgumentKey.CODE.getKey(), code);
		args.putInt(ArgumentKey.TYPE.getKey(), type.ordinal());
		args.putSerializable(ArgumentKey.MIN_VALUE_FROM.getKey(), minValueFrom);
		args.putSerializable(ArgumentKey.MAX_VALUE_FROM.getKey(), maxValueFrom);
		args.putSerializable(ArgumentKey.VALUE_FROM.getKey(), valueFrom);
		args.putSerializable(ArgumentKey.MIN_VALUE_TO.getKey(), minValueTo);
		args.putSerializable(ArgumentKey.MAX_VALUE_TO.getKey(), maxValueTo);
		args.putSerializable(ArgumentKey.VALUE_TO.getKey(), valueTo);
		args.putSerializable(ArgumentKey.GROUP.getKey(), group);

		fragmentBaseDatePickerDialogFragment.setArguments(args);
		return fragmentBaseDatePickerDialogFragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			// Kept as the callback target for every button; a context without the interface fails
			// here rather than on the first click.
			mListenerActivity = (OnDatePickerDialogFragmentEventListener) context;
		} catch (final ClassCastException e) {
			// The context doesn't implement our interface
			throw new ClassCastException(context.toString()
					+ " must implement " + OnDatePickerDialogFragmentEventListener.class.getName());
		}
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Arguments are read on every dialog creation, so a recreated fragment rebuilds the same
		// state from its bundle.
		Bundle bundle = getArguments();

		mCode = bundle.getString(ArgumentKey.CODE.getKey());
		mType = SearchCriterionType.fromInt(bundle.getInt(ArgumentKey.TYPE.getKey()));

		SearchCriterionGroup searchCriterionGroup = (SearchCriterionGroup) bundle.getSerializable(ArgumentKey.GROUP.getKey());

		// When the group matches none of these three, mSearchCriterion stays null and the
		// subclasses' title lookup would throw.
		if (SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD.equals(searchCriterionGroup)) {
			mSearchCriterion = DefaultApp.getMainSearchCriteria(mCode);
		} else if (SearchCriterionGroup.SEARCH_MAIN_BOTTOM_FIELD.equals(searchCriterionGroup)) {
			mSearchCriterion = DefaultApp.getMainBottomSearchCriteria(mCode);
		} else if (SearchCriterionGroup.SEARCH_ADVANCED_FIELD.equals(searchCriterionGroup)) {
			mSearchCriterion = DefaultApp.getAdvancedSearchCriteria(mCode);
		}

		return createDatePickerDialog(bundle);
	}

	/**
	 * Gets the search criterion.
	 *
	 * @return the search criterion
	 */
	public SearchCriterion getSearchCriterion() {
		return mSearchCriterion;
	}

	/**
	 * Gets the listener activity.
	 *
	 * @return the listener activity
	 */
	public OnDatePickerDialogFragmentEventListener getListenerActivity() {
		return mListenerActivity;
	}

	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public String getCode() {
		return mCode;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public SearchCriterionType getType() {
		return mType;
	}

	/**
	 * Returns the first non-null of date1 and date2, else parses defaultDate; a null default
	 * leaves the result to RemoteServiceUtil.parseDate.
	 */
	public Date setupDate(Date date1, Date date2, String defaultDate) {
		Date date;
		if (date1 == null) {
			if (date2 == null) {
				date = RemoteServiceUtil.parseDate(defaultDate);
			} else {
				date = date2;
			}
		} else {
			date = date1;
		}
		return date;
	}

	public Date setupMaxDateValue(Date maxValue, Date maxDate, Date minDate) {
		return setupSingleDateValue(maxValue, maxDate, minDate);
	}

	/**
	 * A missing value falls back to minDate, then maxDate, then the current time; bounds are not
	 * checked against a value that is present.
	 */
	public Date setupMinDateValue(Date value, Date maxDate, Date minDate) {
		Date valueDate;
		if (value == null) {
			if (minDate != null) {
				valueDate = minDate;
			} else {
				if (maxDate != null) {
					valueDate = maxDate;
				} else {
					valueDate = new Date();
				}
			}
		} else {
			valueDate = value;
		}
		return valueDate;
	}

	/**
	 * A missing value becomes today clamped into the bounds; for example, with max one year ago,
	 * the max date is used instead. A given value is returned as is.
	 */
	public Date setupSingleDateValue(Date value, Date maxDate, Date minDate) {
		Date valueDate;
		if (value == null) {
			valueDate = new Date();
			if (maxDate != null && maxDate.before(valueDate)) {
				valueDate = maxDate;
			} else if (minDate != null && minDate.after(valueDate)) {
				valueDate = minDate;
			}
		} else {
			valueDate = value;
		}
		return valueDate;
	}

	public void datePickerSetup(final DatePicker picker, Date minDate, Date maxDate, final Calendar cal) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		picker.setLayoutParams(params);
		picker.setCalendarViewShown(false);
		picker.setSpinnersShown(true);

		if (minDate != null) {
			// The picker rejects dates outside the min and max bounds.
			picker.setMinDate(minDate.getTime());
			Calendar mindateCal = Calendar.getInstance();
			mindateCal.setTime(minDate);
		}

		if (maxDate != null) {
			picker.setMaxDate(maxDate.getTime());
			Calendar maxdateCal = Calendar.getInstance();
			maxdateCal.setTime(maxDate);
		}

		// Setting the previous month first and then the real date forces the spinners to refresh
		// even when the date equals the one shown.
		picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) - 1,
				cal.get(Calendar.DAY_OF_MONTH));
		picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));
		// Sets the date again after the first layout pass, then removes itself so it runs only
		// once.
		picker.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						picker.updateDate(cal.get(Calendar.YEAR),
								cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
						picker.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
					}
				});

	}

	/**
	 * Reads its own keys from the bundle that newInstance filled; must return a non-null dialog.
	 */
	public abstract Dialog createDatePickerDialog(Bundle bundle);
}
