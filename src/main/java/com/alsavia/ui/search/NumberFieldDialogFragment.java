/*
 * Shows a dialog for entering a numeric search criterion and reports the result to the hosting
 * activity, which must implement NumberFieldDialogListener. onCreateDialog resolves the criterion
 * from the code and group in the arguments, then builds one of three dialogs: a wheel picker over
 * the criterion's lookup items, a two-field minimum/maximum editor for NUMBER_RANGE criteria, or a
 * single text field with step buttons. The two text-field dialogs store their limits and step in
 * instance fields while they are built; the focus, touch and button listeners read those fields
 * later to clamp values, snap them to the step and show toasts. Holding a step button sets a
 * shared auto-increment or auto-decrement flag, and a Handler reposts a repeat task every
 * REPEAT_DELAY ms until release clears the flag. Apply keeps a text-field dialog open until
 * validation passes, and Clear reports null values.
 */
package com.alsavia.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.SearchNumberDoubleFieldDialogVerticalBinding;
import com.alsavia.databinding.SearchNumberFieldDialogBinding;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.utils.ServiceUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

/**
 * onAttach rejects any host that does not implement NumberFieldDialogListener. The fields below
 * are filled while a dialog is built and then read by listeners that run later, so they describe
 * whichever dialog variant onCreateDialog chose.
 */
public class NumberFieldDialogFragment extends BaseDialogFragment {

	/**
	 * Milliseconds between repeated steps while a step button is held down; each repeat task
	 * reposts a new instance of itself with this delay.
	 */
	private final static long REPEAT_DELAY = 50;
	private Activity mActivity;
	private String mCode;
	private String mValueDefault;
	private SearchCriterion mSearchCriterion;
	private SearchCriterionType mType;
	/**
	 * Bounds for the single-number field, parsed from the base criterion data in initDialog; each
	 * value counts only when its mHas flag is true.
	 */
	private long mMaximum;
	private long mMinimum;
	private boolean mHasMinimum = false;
	private boolean mHasMaximum = false;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates the
	 * fragment; both repeat runnables post through this one handler.
	 */
	private Handler mRepeatUpdateHandler = new Handler();
	/**
	 * Shared by every increment button in both dialogs. It is set on ACTION_DOWN, cleared on
	 * release or cancel, and also cleared by the change methods when a step reaches an upper
	 * limit, which ends the repeat chain.
	 */
	private boolean mAutoIncrement;
	/**
	 * Shared by every decrement button. It is cleared only on release or cancel, so at a lower
	 * limit the repeat keeps writing the clamped value until the finger lifts.
	 */
	private boolean mAutoDecrement;
	private TextInputEditText mTextInputEditText;
	private TextInputEditText mMinimumTextInputEditText;
	private TextInputEditText mMaximumTextInputEditText;
	/**
	 * Range-dialog bounds: mMinimumMin and mMinimumMax limit the minimum field, and mMaximumMin
	 * and mMaximumMax limit the maximum field. Each counts only when its mHas flag is set.
	 */
	private long mMinimumMin;
	private long mMinimumMax;
	private long mMaximumMin;
	private long mMaximumMax;
	private boolean mHasMinimumMin = false;
	private boolean mHasMinimumMax = false;
	private boolean mHasMaximumMin = false;
	private boolean mHasMaximumMax = false;
	private NumberFieldDialogListener mListenerActivity;
	/**
	 * Step between allowed values. Both builders force it to at least 1, so the snapping
	 * arithmetic never divides by zero.
	 */
	private int mStep;
	private MaterialAlertDialogBuilder mBuilder;
	/**
	 * Kept in a field so the show listener can fetch the positive button and dismiss the dialog
	 * once input is valid.
	 */
	private AlertDialog mAlertDialog;

	/**
	 * Argument bundle keys; each key string is the constant's own name.
	 */
	public enum ArgumentKey {
		CODE,
		VALUE,
		VALUE_MIN,
		VALUE_MAX,
		GROUP;

		private final String key;

		ArgumentKey() {
			this.key = this.name();
		}

		public String getKey() {
			return key;
		}
	}

	/**
	 * Static factory method that returns a new instance of {@link NumberFieldDialogFragment}.
	 * The created {@link NumberFieldDialogFragment} will use the specified parameters for its initialization
	 *
	 * @param code  the code of the search criterion
	 * @param value the value to initialize the default value of this {@link NumberFieldDialogFragment}
	 * @return the new instance of {@link NumberFieldDialogFragment}
	 */
	public static NumberFieldDialogFragment newInstance(String code, String value, SearchCriterionGroup group) {
		// Single-value variant: it stores only CODE, VALUE and GROUP, so a range dialog built from
		// these arguments starts with empty fields.
		NumberFieldDialogFragment fragment = new NumberFieldDialogFragment();

		Bundle args = new Bundle(3 /* number of arguments */);
		args.putString(ArgumentKey.CODE.getKey(), code);
		args.putString(ArgumentKey.VALUE.getKey(), value);
		// Stored as Serializable and cast back in onCreateDialog to choose which criteria table
		// the code is looked up in.
		args.putSerializable(ArgumentKey.GROUP.getKey(), group);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Static factory method that returns a new instance of {@link NumberFieldDialogFragment}.
	 * The created {@link NumberFieldDialogFragment} will use the specified parameters for its initialization
	 *
	 * @param code  the code of the search criterion
	 * @return the new instance of {@link NumberFieldDialogFragment}
	 */
	public static NumberFieldDialogFragment newInstance(String code, String valueMin, String valueMax, SearchCriterionGroup group) {
		// Range variant: it stores VALUE_MIN and VALUE_MAX instead of VALUE, so mValueDefault ends
		// up null for this fragment.
		NumberFieldDialogFragment fragment = new NumberFieldDialogFragment();

		Bundle args = new Bundle(4 /* number of arguments */);

		args.putString(ArgumentKey.CODE.getKey(), code);
		args.putString(ArgumentKey.VALUE_MIN.getKey(), valueMin);
		args.putString(ArgumentKey.VALUE_MAX.getKey(), valueMax);
		args.putSerializable(ArgumentKey.GROUP.getKey(), group);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// A failed cast is rethrown with a message that names the required listener interface.
		try {
			mListenerActivity = (NumberFieldDialogListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement " + NumberFieldDialogListener.class.getName());
		}
	}

	/**
	 * Resolves the criterion first and then picks the dialog. Lookup items take precedence over
	 * the NUMBER_RANGE type, and a criterion with neither gets the single-field dialog.
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();

		// Used later as the builder context and the layout inflater source.
		mActivity = getActivity();
		mCode = args.getString(ArgumentKey.CODE.getKey());
		mValueDefault = args.getString(ArgumentKey.VALUE.getKey());

		SearchCriterionGroup group = (SearchCriterionGroup) args.getSerializable(ArgumentKey.GROUP.getKey());
		// Each group has its own criteria lookup in DefaultApp; the same code can resolve
		// differently depending on the group passed to newInstance.
		if (SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD.equals(group)) {
			mSearchCriterion = DefaultApp.getMainSearchCriteria(mCode);
		} else if (SearchCriterionGroup.SEARCH_MAIN_BOTTOM_FIELD.equals(group)) {
			mSearchCriterion = DefaultApp.getMainBottomSearchCriteria(mCode);
		} else if (SearchCriterionGroup.SEARCH_ADVANCED_FIELD.equals(group)) {
			mSearchCriterion = DefaultApp.getAdvancedSearchCriteria(mCode);
		}

		if (mSearchCriterion.getBaseSearchCriterionData().getItems().size() > 0) {
			return createNumberLookupPickerDialog();
		} else if (mSearchCriterion.getType() == SearchCriterionType.NUMBER_RANGE) {
			return createNumbereRangePickerDialog(args);
		} else {
			return createNumberPickerDialog();
		}
	}

	/**
	 * Common data initialization for the single-number dialog
	 */
	private void initDialog() {
		// Sets up the single-field dialog's type, limits, step and builder. It must run before the
		// field listeners are attached, because they read these fields.
		mType = mSearchCriterion.getType();

		// limit min
		String min = mSearchCriterion.getBaseSearchCriterionData().getMin();
		// The flag is reset before parsing. A blank or unparseable limit therefore leaves the flag
		// false and the bound is ignored, rather than raising an error.
		mHasMinimum = false;
		if (!TextUtils.isEmpty(min)) {
			try {
				mMinimum = Long.parseLong(min);
				mHasMinimum = true;
			} catch (Exception e) {
			}
		}

		// limit max
		String max = mSearchCriterion.getBaseSearchCriterionData().getMax();
		mHasMaximum = false;
		if (!TextUtils.isEmpty(max)) {
			try {
				mMaximum = Long.parseLong(max);
				mHasMaximum = true;
			} catch (Exception e) {
			}
		}

		// value step
		mStep = mSearchCriterion.getBaseSearchCriterionData().getStep();
		// A missing or non-positive step falls back to 1, so any integer is allowed.
		if (mStep <= 0) {
			mStep = 1;
		}

		// Only the title is set here; the caller adds the view and buttons.
		mBuilder = new MaterialAlertDialogBuilder(mActivity).setTitle(getDialogTitle());
	}

	/**
	 * Falls back to the generic "enter value" string when the criterion has no label.
	 */
	private String getDialogTitle() {
		if (!TextUtils.isEmpty(mSearchCriterion.getBaseSearchCriterionData().getLabel())) {
			return mSearchCriterion.getBaseSearchCriterionData().getLabel();
		} else {
			return getString(R.string.common_enter_value);
		}
	}

	/**
	 * Default function to handle the dialog for any field with single number value.
	 *
	 * @return the {@link AlertDialog} for single number options
	 */
	private AlertDialog createNumberPickerDialog() {
		// Builds the single-field dialog with a text field and two step buttons. Values are
		// corrected when the field loses focus and again when Apply is pressed.
		initDialog();

		// Turns null into an empty string so setText below always gets a string.
		if (TextUtils.isEmpty(mValueDefault)) {
			mValueDefault = "";
		}

		final View layout = SearchNumberFieldDialogBinding.inflate(mActivity.getLayoutInflater(), null, false).getRoot();
		mTextInputEditText = layout.findViewById(R.id.textInputEditText);
		Button decrementButton = layout.findViewById(R.id.decrementButton);
		Button incrementButton = layout.findViewById(R.id.incrementButton);

		// The listener fires on both focus gain and focus loss; only loss is handled.
		mTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (!v.isFocused()) {
				String cField = mTextInputEditText.getText().toString();

				// The value the field would be corrected to: the text snapped to the step and then
				// clamped to the limits.
				String replacement = autoCompleteSingleNumberPickerValue(
						mTextInputEditText, mHasMinimum, mHasMaximum, mMinimum, mMaximum);
				if (!mTextInputEditText.getText().toString().equals(replacement)) {
					// Called only for its toast; its result is discarded here, and the field is
					// overwritten with the corrected value either way.
					singleNumberPickerValidation(
							cField, mHasMinimum, mHasMaximum, mMinimum, mMaximum);
					mTextInputEditText.setText(replacement);
				}
			}
		});
		decrementButton.setOnTouchListener((v, event) -> {
			// A repeated ACTION_DOWN while the flag is already set is ignored, so one press starts
			// only one repeat chain. The first step happens at once and repeats begin after
			// REPEAT_DELAY.
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoDecrement) {
				mAutoDecrement = true;
				changeValue(false /* increment */, mTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(
						new RepeatUpdater(mTextInputEditText, mStep), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
				mAutoDecrement = false;
			}

			// Returning false leaves the event unconsumed, so the button still shows its normal
			// pressed feedback.
			return false;
		});

		incrementButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoIncrement) {
				mAutoIncrement = true;
				changeValue(true /* increment */, mTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(
						new RepeatUpdater(mTextInputEditText, mStep), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
				mAutoIncrement = false;
			}

			return false;
		});
		mTextInputEditText.setText(mValueDefault);
		// The empty positive listener only creates the button; the real handler is attached in the
		// show listener so that the dialog stays open on invalid input. The Clear expression
		// always evaluates to null, so Clear reports a null value.
		mBuilder.setView(layout)
				.setPositiveButton(R.string.common_apply, (dialog, which) -> {
				})
				.setNeutralButton(R.string.common_clear, (dialog, which) ->
						mListenerActivity.onNumberValueSet(mCode, mType, TextUtils.isEmpty("") ? null : ""))
				.setNegativeButton(R.string.common_cancel, null);

		mAlertDialog = mBuilder.create();
		// AlertDialog buttons exist only once the dialog is shown. Replacing the button's own
		// OnClickListener bypasses the automatic dismiss, which then happens only on the valid
		// path.
		mAlertDialog.setOnShowListener(dialog -> mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
			String pure = UIUtil.getStringLongFormatedOrEmpty(mTextInputEditText.getText().toString());

			String replacement = autoCompleteSingleNumberPickerValue(
					mTextInputEditText, mHasMinimum, mHasMaximum, mMinimum, mMaximum);
			// Validation runs on the user's text before any correction is written back, so the
			// toasts refer to what was typed.
			boolean valid = singleNumberPickerValidation(pure, mHasMinimum, mHasMaximum, mMinimum, mMaximum);
			// Writes the corrected value back so the user can press Apply again with an accepted
			// number.
			if (!pure.equals(replacement)) {
				mTextInputEditText.setText(UIUtil.getStringLongFormatedOrEmpty(replacement));
			}
			if (valid) {
				// An empty field is reported as null, meaning the criterion is cleared.
				mListenerActivity.onNumberValueSet(mCode, mType, TextUtils.isEmpty(pure) ? null : pure);
				mAlertDialog.dismiss();
			}
		}));

		return mAlertDialog;
	}

	/**
	 * Snaps the field text to the step with findStartingValue and then clamps it to the given
	 * limits. For example, with a minimum of 10, a maximum of 50 and step 5, "3" snaps to 5 and is
	 * then raised to "10". The snapping uses mStep and mMinimum or mMaximum from the fields, not
	 * the bounds passed in.
	 */
	private String autoCompleteSingleNumberPickerValue(TextInputEditText target, boolean hasMinimum, boolean hasMaximum, long minimum, long maximum) {
		String startingValue = findStartingValue(target, target.getText().toString(), mStep);
		if (hasMinimum && Long.parseLong(startingValue) < minimum) {
			startingValue = String.valueOf(minimum);
		} else if (hasMaximum && Long.parseLong(startingValue) > maximum) {
			startingValue = String.valueOf(maximum);
		}

		return startingValue;
	}

	/**
	 * Returns whether pure is acceptable and shows at most one toast that explains the first
	 * failure. It never changes the field; the local copy of pure is clamped only so that the step
	 * suggestions stay inside the limits.
	 */
	private boolean singleNumberPickerValidation(String pure, boolean hasMinimum, boolean hasMaximum, long minimum, long maximum) {
		boolean valid;
		pure = UIUtil.getStringLongFormatedOrEmpty(pure);
		// Checks the limits first, with a separate message for each combination of present bounds;
		// with no bounds, every number passes this stage.
		if (!TextUtils.isEmpty(pure)) {
			// 1. validate the min and max value
			if (hasMinimum && hasMaximum) {
				if (Long.parseLong(pure) >= minimum && Long.parseLong(pure) <= maximum) {
					valid = true;
				} else {
					valid = false;
					AppToast.makeText(
							getActivity(),
							String.format(getString(R.string.search_error_invalid_number_between), minimum, maximum),
							Toast.LENGTH_LONG
					).show();
				}
			} else if (!hasMinimum && hasMaximum) {
				if (Long.parseLong(pure) <= maximum) {
					valid = true;
				} else {
					valid = false;
					AppToast.makeText(
							getActivity(),
							String.format(getString(R.string.search_error_invalid_number_less_then), maximum),
							Toast.LENGTH_LONG
					).show();
				}
			} else if (hasMinimum) {
				if (Long.parseLong(pure) >= minimum) {
					valid = true;
				} else {
					valid =  false;
					AppToast.makeText(
							getActivity(),
							String.format(getString(R.string.search_error_invalid_number_more_then), minimum),
							Toast.LENGTH_LONG
					).show();
				}
			} else {
				valid = true;
			}

			// 2. limit the value between min and max
			if (hasMinimum && Long.parseLong(UIUtil.getValueOrZero(pure)) < minimum) {
				// The value is clamped so the step check below measures the distance from an
				// in-range value.
				pure = String.valueOf(minimum);
			} else if (hasMaximum && Long.parseLong(UIUtil.getValueOrZero(pure)) > maximum) {
				pure = String.valueOf(maximum);
			}

			// 3. reformat the value for step
			String validated = getValueAdjustedToStep(SearchCriterionDataType.BASE, pure, mStep, minimum, maximum);
			// validated is the nearest step point. The values one step above and one step below
			// are snapped too, to offer a second choice. For example, with a minimum of 0 and step
			// 5, the value 12 gives (2+12)/5*5 = 10, and 17 gives 15, so the toast suggests 10 and
			// 15.
			String upperOrLowerValidated =
					getValueAdjustedToStep(SearchCriterionDataType.BASE, String.valueOf(Long.parseLong(pure) + mStep), mStep, minimum, maximum);
			String lowerOrUpperValidated =
					getValueAdjustedToStep(SearchCriterionDataType.BASE, String.valueOf(Long.parseLong(pure) - mStep), mStep, minimum, maximum);
			// it needs to try the lower value instead
			if (upperOrLowerValidated.equalsIgnoreCase(validated)) {
				// If rounding already moved the value up to the upper neighbour, the one below is
				// offered instead, so the toast always names two different candidates.
				upperOrLowerValidated = lowerOrUpperValidated;
			}

			// The step error is raised only when the limit checks passed, so the user never gets
			// two toasts from one check.
			if (!pure.equalsIgnoreCase(validated) && valid) {
				valid = false;
				AppToast.makeText(
						getActivity(),
						String.format(getString(R.string.search_error_invalid_number_fit_step), validated, upperOrLowerValidated),
						Toast.LENGTH_LONG
				).show();
			}
		} else {
			if (TextUtils.isEmpty(pure)) {
				// An empty field is valid because it means the value is being cleared.
				valid = true;
			} else {
				valid = false;
				AppToast.makeText(
						getActivity(),
						getString(R.string.search_error_invalid_number),
						Toast.LENGTH_LONG
				).show();
			}
		}

		return valid;
	}

	/**
	 * Default function to handle the dialog for any field with minimum and maximum number values.
	 * The constraints of the values are:
	 * a) the minimum and maximum of each field's criteria data, falling back to the other field's criteria data
	 * b) the step from the base criteria data
	 *
	 * @return the {@link AlertDialog} for range-number options
	 */
	private AlertDialog createNumbereRangePickerDialog(Bundle args) {
		// Builds the two-field range dialog. Unlike the single-field path, it fills its own limits
		// and builder instead of calling initDialog, and all later checks go through
		// minAndMaxNumberPickerValidation.
		mType = mSearchCriterion.getType();
		mCode = args.getString(ArgumentKey.CODE.getKey());

		// Only the range factory writes these keys; a missing key becomes an empty field.
		String minValue = args.getString(ArgumentKey.VALUE_MIN.getKey());
		String maxValue = args.getString(ArgumentKey.VALUE_MAX.getKey());

		if (TextUtils.isEmpty(minValue)) {
			minValue = "";
		}
		if (TextUtils.isEmpty(maxValue)) {
			maxValue = "";
		}

		// limit min
		String minStart = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin();
		// Each field's bound prefers its own criterion data and otherwise borrows the same bound
		// from the other field. For example, if MIN data has no min but MAX data has min "0", the
		// minimum field is also bounded below by 0.
		if (TextUtils.isEmpty(minStart)) {
			minStart = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin();
		}
		// As in initDialog, a blank or unparseable bound leaves its flag false and is ignored.
		mHasMinimumMin = false;
		if (!TextUtils.isEmpty(minStart)) {
			try {
				mMinimumMin = Long.parseLong(minStart);
				mHasMinimumMin = true;
			} catch (Exception e) {
			}
		}
		String minEnd = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax();
		if (TextUtils.isEmpty(minEnd)) {
			minEnd = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax();
		}
		mHasMinimumMax = false;
		if (!TextUtils.isEmpty(minEnd)) {
			try {
				mMinimumMax = Long.parseLong(minEnd);
				mHasMinimumMax = true;
			} catch (Exception e) {
			}
		}

		// limit max
		String maxStart = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin();
		// The maximum field uses the same fallback as the minimum field, with the roles swapped.
		if (TextUtils.isEmpty(maxStart)) {
			maxStart = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin();
		}
		mHasMaximumMin = false;
		if (!TextUtils.isEmpty(maxStart)) {
			try {
				mMaximumMin = Long.parseLong(maxStart);
				mHasMaximumMin = true;
			} catch (Exception e) {
			}
		}
		String maxEnd = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax();
		if (TextUtils.isEmpty(maxEnd)) {
			maxEnd = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax();
		}
		mHasMaximumMax = false;
		if (!TextUtils.isEmpty(maxEnd)) {
			try {
				mMaximumMax = Long.parseLong(maxEnd);
				mHasMaximumMax = true;
			} catch (Exception e) {
			}
		}

		// value step
		mStep = mSearchCriterion.getBaseSearchCriterionData().getStep();
		// The step always comes from the base criterion data, so both fields share one step.
		if (mStep <= 0) {
			mStep = 1;
		}

		mBuilder = new MaterialAlertDialogBuilder(mActivity);

		// Dialog title = criteria field label
		mBuilder.setTitle(getDialogTitle());

		final View layout = SearchNumberDoubleFieldDialogVerticalBinding.inflate(mActivity.getLayoutInflater(), null, false).getRoot();
		mMinimumTextInputEditText = layout.findViewById(R.id.minimumTextInputEditText);
		Button decrementMinimumButton = layout.findViewById(R.id.decrementMinimumButton);
		Button incrementMinimumButton = layout.findViewById(R.id.incrementMinimumButton);
		mMaximumTextInputEditText = layout.findViewById(R.id.maximumTextInputEditText);
		Button decrementMaximumButton = layout.findViewById(R.id.decrementMaximumButton);
		Button incrementMaximumButton = layout.findViewById(R.id.incrementMaximumButton);

		TextInputLayout minimumTextInputLayout = layout.findViewById(R.id.minimumTextInputLayout);
		// Each field's hint is the label of its own criterion data.
		minimumTextInputLayout.setHint(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getLabel());
		TextInputLayout maximumTextInputLayout = layout.findViewById(R.id.maximumTextInputLayout);
		maximumTextInputLayout.setHint(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getLabel());

		// Initial values are set before the focus listeners are attached.
		mMinimumTextInputEditText.setText(minValue);
		mMaximumTextInputEditText.setText(maxValue);

		// Losing focus validates the pair. The field that lost focus is passed along so that, if
		// the values are inverted, the other field's value is moved first.
		mMinimumTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (!v.isFocused()) {
				minAndMaxNumberPickerValidation(mMinimumTextInputEditText);
			}
		});
		mMaximumTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (!v.isFocused()) {
				minAndMaxNumberPickerValidation(mMaximumTextInputEditText);
			}
		});

		// Same press-and-hold pattern as the single field, but it uses changeValueMin and a
		// RepeatUpdaterRanged for the minimum field (isMax false). The flags are shared with the
		// maximum field's buttons.
		decrementMinimumButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoDecrement) {
				mAutoDecrement = true;
				changeValueMin(false /* increment */, mMinimumTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mMinimumTextInputEditText, mStep, false), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
				mAutoDecrement = false;
			}

			return false;
		});

		incrementMinimumButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoIncrement) {
				mAutoIncrement = true;
				changeValueMin(true /* increment */, mMinimumTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mMinimumTextInputEditText, mStep, false), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
				mAutoIncrement = false;
			}

			return false;
		});

		// The maximum field's buttons pass isMax true, so repeats step the maximum field through
		// changeValueMax.
		decrementMaximumButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoDecrement) {
				mAutoDecrement = true;
				changeValueMax(false /* increment */, mMaximumTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mMaximumTextInputEditText, mStep, true), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
				mAutoDecrement = false;
			}

			return false;
		});

		incrementMaximumButton.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN && !mAutoIncrement) {
				mAutoIncrement = true;
				changeValueMax(true /* increment */, mMaximumTextInputEditText, mStep);
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mMaximumTextInputEditText, mStep, true), REPEAT_DELAY);
			} else if ((event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
				mAutoIncrement = false;
			}

			return false;
		});

		// the layout of the entire dialog
		mBuilder.setView(layout);

		// the positive button click is handled in the show listener below
		mBuilder.setPositiveButton(R.string.common_apply, (dialog, which) -> {
		}).setNeutralButton(R.string.common_clear, (dialog, which) -> {
			// clear the values
			mListenerActivity.onNumberValueSet(
					mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
					mType,
					!TextUtils.isEmpty("") ? "" : null,
					mSearchCriterion);
			mListenerActivity.onNumberValueSet(
					mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
					mType,
					TextUtils.isEmpty("") ? null : "",
					mSearchCriterion);
		})
				.setNegativeButton(R.string.common_cancel, null);

		mAlertDialog = mBuilder.create();

		// As in the single-field dialog, the positive button's handler is replaced after show so
		// that invalid input keeps the dialog open.
		mAlertDialog.setOnShowListener(dialog -> mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
			// A null field argument means the inverted-pair correction raises the maximum to meet
			// the minimum. When invalid, validation may rewrite both fields.
			boolean valid = minAndMaxNumberPickerValidation(null);

			// Read after validation; they are reported only when validation passed and nothing was
			// rewritten.
			String pureMin = UIUtil.getStringLongFormatedOrEmpty(mMinimumTextInputEditText.getText().toString());
			String pureMax = UIUtil.getStringLongFormatedOrEmpty(mMaximumTextInputEditText.getText().toString());

			if (valid) {
				// Reported as two separate criteria, keyed by the MIN and MAX data codes, each
				// with the parent criterion attached; an empty field is sent as null.
				mListenerActivity.onNumberValueSet(
						mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
						mType,
						TextUtils.isEmpty(pureMin) ? null : pureMin,
						mSearchCriterion);
				mListenerActivity.onNumberValueSet(
						mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
						mType,
						!TextUtils.isEmpty(pureMax) ? pureMax : null,
						mSearchCriterion);
				mAlertDialog.dismiss();
			}
		}));

		return mAlertDialog;
	}

	/**
	 * Clamps pure to the given bounds and then snaps it to the step using the criterion data of
	 * the given type. pure must be parseable, because the snapping parses it without a fallback.
	 */
	private String adjustSingleValue(SearchCriterionDataType type, boolean hasMinimum, boolean hasMaximum, long minimum, long maximum, String pure) {
		String replacement;
		if (hasMinimum && Long.parseLong(UIUtil.getValueOrZero(pure)) < minimum) {
			pure = String.valueOf(minimum);
		} else if (hasMaximum && Long.parseLong(UIUtil.getValueOrZero(pure)) > maximum) {
			pure = String.valueOf(maximum);
		}

		replacement = getValueAdjustedToStep(type, pure, mStep, minimum, maximum);
		return replacement;
	}

	/**
	 * Validates the two range fields and, when they are invalid, writes corrected values back. It
	 * returns true when both are empty, or when each filled field passes its own limits and step
	 * and, if both are filled, the minimum does not exceed the maximum.
	 */
	private boolean minAndMaxNumberPickerValidation(TextInputEditText focusOnExit) {
		String cMin = UIUtil.getStringLongFormatedOrEmpty(mMinimumTextInputEditText.getText().toString());
		String cMax = UIUtil.getStringLongFormatedOrEmpty(mMaximumTextInputEditText.getText().toString());

		boolean valid;

		// only fix individual field if the other one is empty
		if (!TextUtils.isEmpty(cMin) && TextUtils.isEmpty(cMax)) {
			// With only one field filled, that field is checked against its own bounds and
			// replaced by its clamped, snapped value if it fails.
			valid = singleNumberPickerValidation(cMin, mHasMinimumMin, mHasMinimumMax, mMinimumMin, mMinimumMax);
			if (!valid) {
				mMinimumTextInputEditText.setText(adjustSingleValue(SearchCriterionDataType.MIN, mHasMinimumMin, mHasMinimumMax, mMinimumMin, mMinimumMax, cMin));
			}
		} else if (!TextUtils.isEmpty(cMax) && TextUtils.isEmpty(cMin)) {
			valid = singleNumberPickerValidation(cMax, mHasMaximumMin, mHasMaximumMax, mMaximumMin, mMaximumMax);
			if (!valid) {
				mMaximumTextInputEditText.setText(adjustSingleValue(SearchCriterionDataType.MAX, mHasMaximumMin, mHasMaximumMax, mMaximumMin, mMaximumMax, cMax));
			}
		} else if (!TextUtils.isEmpty(cMin) && !TextUtils.isEmpty(cMax)) {
			// The maximum field is checked only if the minimum field passed, so the user sees at
			// most one limit or step toast.
			valid = singleNumberPickerValidation(cMin, mHasMinimumMin, mHasMinimumMax, mMinimumMin, mMinimumMax);
			if (valid) {
				valid = singleNumberPickerValidation(cMax, mHasMaximumMin, mHasMaximumMax, mMaximumMin, mMaximumMax);
			}
			// Both strings were reduced to plain longs when read, like the formatted checks
			// above.
			if (Long.parseLong(cMin) > Long.parseLong(cMax)) {
				// An inverted pair fails even when each value is within its own limits.
				valid = false;
				AppToast.makeText(
						getActivity(),
						getString(R.string.search_error_invalid_number_max),
						Toast.LENGTH_LONG
				).show();
			}
			// Both values are first corrected against their own bounds; the pair is then
			// reconciled if it is still inverted.
			if (!valid) {
				// adjust the min and max individually
				String replacementMax = adjustSingleValue(
						SearchCriterionDataType.MAX, mHasMaximumMin, mHasMaximumMax, mMaximumMin, mMaximumMax, cMax);
				String replacementMin = adjustSingleValue(
						SearchCriterionDataType.MIN, mHasMinimumMin, mHasMinimumMax, mMinimumMin, mMinimumMax, cMin);

				// it needs to fix the other value when the other is bigger
				if (Long.parseLong(replacementMin) > Long.parseLong(replacementMax)) {
					// When the minimum field was not the one just left (the maximum field, or
					// Apply with null), the maximum is raised to the minimum, snapped with MAX
					// data. If snapping still leaves it below the minimum, the minimum is lowered
					// to meet it. Example: minimum 50, maximum 20, step 10, MAX data min 0 gives a
					// maximum of 0 + (5+50)/10*10 = 50, so both fields end at 50.
					if (focusOnExit == null || mMinimumTextInputEditText.getId() != focusOnExit.getId()) {
						replacementMax = getValueAdjustedToStep(
								SearchCriterionDataType.MAX, String.valueOf(Long.parseLong(replacementMin)), mStep, mMaximumMin, mMaximumMax);
						if (Long.parseLong(replacementMin) > Long.parseLong(replacementMax)) {
							replacementMin = getValueAdjustedToStep(
									SearchCriterionDataType.MIN, String.valueOf(Long.parseLong(replacementMax)), mStep, mMaximumMin, mMaximumMax);
						}
					} else {
						// Leaving the minimum field reverses the preference: the minimum is
						// lowered to the maximum first, and the maximum is raised only if the pair
						// is still inverted.
						replacementMin = getValueAdjustedToStep(
								SearchCriterionDataType.MIN, String.valueOf(Long.parseLong(replacementMax)), mStep, mMaximumMin, mMaximumMax);
						if (Long.parseLong(replacementMin) > Long.parseLong(replacementMax)) {
							replacementMax = getValueAdjustedToStep(
									SearchCriterionDataType.MAX, String.valueOf(Long.parseLong(replacementMin)), mStep, mMaximumMin, mMaximumMax);
						}
					}
				}

				// Both fields are rewritten even if only one changed, so they always show the
				// corrected pair.
				mMinimumTextInputEditText.setText(replacementMin);
				mMaximumTextInputEditText.setText(replacementMax);
			}
		} else if (TextUtils.isEmpty(cMin) && TextUtils.isEmpty(cMax)) {
			// Two empty fields are valid and clear the range.
			valid = true;
		} else {
			valid = false;
			AppToast.makeText(
					getActivity(),
					getString(R.string.search_error_invalid_number),
					Toast.LENGTH_LONG
			).show();
		}

		return valid;
	}

	private void ensureValues(TextInputEditText entryField, TextInputEditText followingField, long maximumField, boolean outCheck, int step) {
		if (TextUtils.isEmpty(entryField.getText())) {
			changeValue(true, entryField, step);
		}
		if (TextUtils.isEmpty(followingField.getText())) {
			changeValue(true, followingField, step);
		}
		if (mMaximum < ServiceUtil.parseToLong(entryField.getText().toString()) &&
				mMaximum > 0) {
			// entry field > max end value
			entryField.setText(String.valueOf(mMaximum - step)); // one step below the max end value
		}
		if ((!mAutoIncrement && !outCheck && ServiceUtil.parseToLong(followingField.getText().toString()) <
				ServiceUtil.parseToLong(entryField.getText().toString())) || (!TextUtils.isEmpty(entryField.getText().toString()) &&
				mAutoIncrement && outCheck && ServiceUtil.parseToLong(followingField.getText().toString()) <
				ServiceUtil.parseToLong(entryField.getText().toString()))) {
			// following field < entry field
			followingField.setText(String.valueOf(ServiceUtil.parseToLong(entryField.getText().toString()) + step)); // otherField follows entry field
		} else if (!mAutoIncrement && outCheck && ServiceUtil.parseToLong(followingField.getText().toString()) <
				ServiceUtil.parseToLong(entryField.getText().toString())) {
			// entry field > following field
			entryField.setText(String.valueOf(ServiceUtil.parseToLong(followingField.getText().toString()) - step));
		}

		if (outCheck) {
			if (maximumField <= ServiceUtil.parseToLong(entryField.getText().toString()) && mAutoIncrement) { // the max field value <= entry field value
				// entry field >= max value
				while (ServiceUtil.parseToLong(followingField.getText().toString()) <= ServiceUtil.parseToLong(entryField.getText().toString())) {
					changeValue(true, followingField, step);
				}
			} else if (maximumField < ServiceUtil.parseToLong(entryField.getText().toString()) && !mAutoIncrement) { // the max field value < entry field value
				// entry field > max value
				while (ServiceUtil.parseToLong(followingField.getText().toString()) < ServiceUtil.parseToLong(entryField.getText().toString())) {
					changeValue(true, followingField, step);
				}
			} else if (maximumField == ServiceUtil.parseToLong(entryField.getText().toString())) {
				// entry field = max value
				while (ServiceUtil.parseToLong(followingField.getText().toString()) == ServiceUtil.parseToLong(entryField.getText().toString())) {
					changeValue(false, entryField, step);
				}
			}
		} else {
			if (maximumField >= ServiceUtil.parseToLong(followingField.getText().toString())) {
				// following field <= max value
				while (ServiceUtil.parseToLong(followingField.getText().toString()) <= ServiceUtil.parseToLong(entryField.getText().toString())) {
					changeValue(true, followingField, step);
				}
			}
		}
	}

	/**
	 * Runs after every minimum or maximum step to keep the pair ordered and inside its bounds. It
	 * can call changeValueMin or changeValueMax, which call this method again, so a correction may
	 * cascade over several steps.
	 */
	private void ensureValuesRange() {
		// another validation handle to make sure that the field value does not turn inverted
		if (!TextUtils.isEmpty(mMinimumTextInputEditText.getText().toString()) &&
				!TextUtils.isEmpty(mMaximumTextInputEditText.getText().toString()) &&
				Long.parseLong(mMinimumTextInputEditText.getText().toString()) > Long.parseLong(mMaximumTextInputEditText.getText().toString())) {
			// case 1: the minimum field is at or above its upper limit, in this case it lowers the minimum value
			if (Long.parseLong(mMinimumTextInputEditText.getText().toString()) >= mMinimumMax && mHasMinimumMax) {
				// The minimum cannot move further up, so it is stepped down instead of pushing the
				// maximum.
				changeValueMin(false, mMinimumTextInputEditText, mStep);
			}
			// case 2: the maximum field is at or below its lower limit, in this case it raises the maximum value
			if (!TextUtils.isEmpty(mMinimumTextInputEditText.getText().toString()) &&
					!TextUtils.isEmpty(mMaximumTextInputEditText.getText().toString())) {
				// min field still > max field
				if (Long.parseLong(mMinimumTextInputEditText.getText().toString()) > Long.parseLong(mMaximumTextInputEditText.getText().toString())
						&& Long.parseLong(mMaximumTextInputEditText.getText().toString()) <= mMaximumMin && mHasMaximumMin) {
					// The maximum is raised only if the pair is still inverted and the maximum
					// sits at or below its lower bound.
					changeValueMax(true, mMaximumTextInputEditText, mStep);
				}
			}
		}
		// While a decrement is held, a maximum that drops onto or below the minimum drags the
		// minimum down with it. For example, with minimum 40 and maximum stepping from 40 to 30,
		// the minimum becomes 30.
		if (mAutoDecrement && !TextUtils.isEmpty(mMinimumTextInputEditText.getText().toString()) &&
				!TextUtils.isEmpty(mMaximumTextInputEditText.getText().toString())) {
			// while decrementing, min field must not exceed max field
			if (Long.parseLong(mMinimumTextInputEditText.getText().toString()) >= Long.parseLong(mMaximumTextInputEditText.getText().toString())) {
				mMinimumTextInputEditText.setText(String.valueOf(Long.parseLong(mMaximumTextInputEditText.getText().toString())));
			}
		}
		// While an increment is held, a minimum that passes the maximum pushes the maximum up to
		// the same value.
		if (mAutoIncrement && !TextUtils.isEmpty(mMinimumTextInputEditText.getText().toString()) &&
				!TextUtils.isEmpty(mMaximumTextInputEditText.getText().toString())) {
			// while incrementing, max field follows min field
			if (Long.parseLong(mMinimumTextInputEditText.getText().toString()) > Long.parseLong(mMaximumTextInputEditText.getText().toString())) {
				mMaximumTextInputEditText.setText(String.valueOf(Long.parseLong(mMinimumTextInputEditText.getText().toString())));
			}
		}
		if (!TextUtils.isEmpty(mMinimumTextInputEditText.getText().toString()) &&
				Long.parseLong(mMinimumTextInputEditText.getText().toString()) < mMinimumMin && mHasMinimumMin) {
			// A minimum below its lower bound moves up by one step rather than being clamped to
			// the bound.
			mMinimumTextInputEditText.setText(String.valueOf(Long.parseLong(mMinimumTextInputEditText.getText().toString()) + mStep));
		}
		if (!TextUtils.isEmpty(mMaximumTextInputEditText.getText().toString()) &&
				Long.parseLong(mMaximumTextInputEditText.getText().toString()) > mMaximumMax && mHasMaximumMax) {
			// A maximum above its upper bound is stepped down, which clamps and snaps it again.
			changeValueMax(false, mMaximumTextInputEditText, mStep);
		}
	}

	/**
	 * Default function to handle the dialog for any field with number lookup value.
	 *
	 * @return the {@link AlertDialog} for single number lookup options
	 */
	private AlertDialog createNumberLookupPickerDialog() {
		// One wheel entry per lookup item; the labels are shown and the item keys are reported.
		int noOfDays = mSearchCriterion.getBaseSearchCriterionData().getItems().size();
		String[] values = new String[noOfDays];
		int defaultIndex = 0;

		for (int i = 0; i < mSearchCriterion.getBaseSearchCriterionData().getItems().size(); i++) {
			SearchCriterionLabel item = mSearchCriterion.getBaseSearchCriterionData().getItems().get(i);
			values[i] = item.getLabel();
			// The loop does not stop at a match, so the last item whose key equals the default
			// wins; with no match the wheel starts at index 0.
			if (item.getKey().equals(mValueDefault)) {
				defaultIndex = i;
			}
		}

		final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(mActivity);
		LayoutInflater inflater = mActivity.getLayoutInflater();

		// Dialog title = criteria field label
		alertDialogBuilder.setTitle(getDialogTitle());

		View alertView = inflater.inflate(R.layout.search_number_picker_dialog, null);
		final NumberPicker picker = alertView.findViewById(R.id.search_number_picker_value);

		picker.setMinValue(0);
		// The picker values are item indexes 0 to n-1, and setDisplayedValues maps each index to
		// its label.
		picker.setMaxValue(noOfDays - 1);
		picker.setDisplayedValues(values);
		picker.setFocusable(true);
		picker.setFocusableInTouchMode(true);
		// Wrapping is off, so the first and last items are ends of the list rather than
		// neighbours.
		picker.setWrapSelectorWheel(false);
		// The picker is excluded from the state saving driven by its parent, while keeping its own
		// saving enabled.
		picker.setSaveFromParentEnabled(false);
		picker.setSaveEnabled(true);
		picker.setValue(defaultIndex);

		// the layout of the entire dialog
		alertDialogBuilder.setView(alertView);

		// add the positive button text and an anonymous function to process the event
		return alertDialogBuilder.setPositiveButton(R.string.common_apply, (dialog, which) -> {
					// Set through the builder, so the dialog dismisses itself after reporting; no
					// validation is needed because the wheel can only hold valid indexes. An empty
					// key is reported as null.
					String value = mSearchCriterion.getBaseSearchCriterionData().getItems().get(picker.getValue()).getKey();
					mListenerActivity.onNumberValueSet(mCode, mType, !TextUtils.isEmpty(value) ? value : null);
				})
				.setNeutralButton(R.string.common_clear, (dialog, which) -> {
					// clear the values
					mListenerActivity.onNumberValueSet(mCode, mType, !TextUtils.isEmpty("") ? "" : null);
				})
				// this adds the negative button text and a generic blank function to process the event
				.setNegativeButton(R.string.common_cancel, (dialog, which) -> {
				})
				.create();
	}

	/**
	 * Parses the specified value and keeps it within the restricted bounds.
	 *
	 * @param value     the {@link String}
	 * @param hasMin    specifies whether there is a lower bound (minimum value)
	 * @param hasMax    specifies whether there is an upper bound (maximum value)
	 * @param minLimit  the specified minimum value
	 * @param maxLimit  the specified maximum value
	 * @return the bounded value, or null when the value is null, empty or not a number
	 */
	private String adjustValue(String value, boolean hasMin, boolean hasMax, long minLimit, long maxLimit) {
		// Only null, an empty string and unparseable text yield null. Any number is returned
		// clamped, for example "-3" becomes "0" and "250" becomes "100" with bounds 0 to 100.
		if (null == value) {
			return null;
		}

		if (!TextUtils.isEmpty(value)) {
			try {
				long n = Long.parseLong(value);
				if (hasMin && n < minLimit) {
					return Long.toString(minLimit);
				} else if (hasMax && n > maxLimit) {
					return Long.toString(maxLimit);
				}

				return Long.toString(n);
			} catch (Exception e) {
				// Any parse failure, including text beyond the long range, is reported as null
				// rather than thrown.
				return null;
			}
		}

		return null;
	}

	/**
	 * Snaps a value to the step grid of the criterion data that matches the given field. An empty
	 * value becomes that data's min, else its max, else empty.
	 */
	private String findStartingValue(TextInputEditText edittext, String value, int step) {
		SearchCriterionDataType type = SearchCriterionDataType.BASE;
		// Compared by identity: the range fields use MIN or MAX data, and any other field, such as
		// the single field, uses BASE data.
		if (edittext == mMinimumTextInputEditText) {
			type = SearchCriterionDataType.MIN;
		} else if (edittext == mMaximumTextInputEditText) {
			type = SearchCriterionDataType.MAX;
		}

		String val = UIUtil.getStringLongFormatedOrEmpty(value);
		if (TextUtils.isEmpty(val)) {
			if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMin())) {
				val = mSearchCriterion.getSearchCriterionData(type).getMin();
			} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMax())) {
				val = mSearchCriterion.getSearchCriterionData(type).getMax();
			} else {
				val = "";
			}
		} else {
			if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMin())) {
				// Rounds to the nearest point mMinimum + k*step, with ties going up, by adding
				// half a step before the integer division (Math.round on a long does nothing). For
				// example, with mMinimum 10 and step 5, 23 becomes 10 + (2+13)/5*5 = 25, and 22
				// becomes 20.
				long i = (long) step / 2;
				long cMinA = Long.parseLong(val);
				long cMinB = mMinimum;
				i = i + cMinA - cMinB;
				i = Math.round(i / (long) step);
				i = i * (long) step;
				val = Long.toString(cMinB + i);
			} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMax())) {
				// Rounds from the top, to the nearest point mMaximum - k*step. For example, with
				// mMaximum 100 and step 5, 93 becomes 100 - (2+7)/5*5 = 95.
				long i = (long) step / 2;
				long cMaxA = Long.parseLong(val);
				long cMaxB = mMaximum;
				i = i + cMaxB - cMaxA;
				i = Math.round(i / (long) step);
				i = i * (long) step;
				val = Long.toString(cMaxB - i);
			} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getDefaultValue())) {
				// With only a default value set, the value is truncated toward zero to a multiple
				// of step, so 14 becomes 10 with step 5. With none of min, max or default set, the
				// value is returned as it is.
				long i;
				i = Long.parseLong(val);
				i = Math.round(i / (long) step);
				i = i * (long) step;
				val = Long.toString(i);
			}
		}

		return val;
	}

	/**
	 * The range-field version of findStartingValue, with the snapping bounds passed in instead of
	 * read from mMinimum and mMaximum.
	 */
	private String findStartingValueRange(SearchCriterionDataType type, String replacement, int step, long minLimit, long maxLimit) {
		if (!TextUtils.isEmpty(replacement)) {
			if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMin())) {
				long i = (long) step / 2;
				long cMinA = Long.parseLong(replacement);
				long cMinB = minLimit;
				i = i + cMinA - cMinB;
				i = Math.round(i / (long) step);
				i = i * (long) step;
				replacement = Long.toString(cMinB + i);
			} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMax())) {
				long i = (long) step / 2;
				long cMaxA = Long.parseLong(replacement);
				long cMaxB = maxLimit;
				i = i + cMaxB - cMaxA;
				i = Math.round(i / (long) step);
				i = i * (long) step;
				replacement = Long.toString(cMaxB - i);
			} else {
				// With neither bound set, it rounds half away from zero to a multiple of step. For
				// example, with step 10, 15 becomes (5+15)/10*10 = 20, 14 becomes 10 and -14
				// becomes (-5-14)/10*10 = -10.
				long i = ((long) Math.signum(Long.parseLong(replacement)) * (step / 2) + Long.parseLong(replacement)) / step;
				i = i * (long) step;
				replacement = Long.toString(i);
			}
		} else {
			// An empty value starts at the data's min, else its max, else stays empty; the callers
			// turn empty into "0".
			if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMin())) {
				replacement = mSearchCriterion.getSearchCriterionData(type).getMin();
			} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMax())) {
				replacement = mSearchCriterion.getSearchCriterionData(type).getMax();
			} else {
				replacement = "";
			}
		}

		return replacement;
	}

	/**
	 * Same rounding as findStartingValueRange, but without the empty case. value must parse as a
	 * long, so every caller passes non-empty, already clamped text.
	 */
	private String getValueAdjustedToStep(SearchCriterionDataType type, String value, int step, long minLimit, long maxLimit) {
		String replacement;

		if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMin())) {
			long i = (long) step / 2;
			long cMinA = Long.parseLong(value);
			long cMinB = minLimit;
			i = i + cMinA - cMinB;
			i = Math.round(i / (long) step);
			i = i * (long) step;
			replacement = Long.toString(cMinB + i);
		} else if (!TextUtils.isEmpty(mSearchCriterion.getSearchCriterionData(type).getMax())) {
			long i = (long) step / 2;
			long cMaxA = Long.parseLong(value);
			long cMaxB = maxLimit;
			i = i + cMaxB - cMaxA;
			i = Math.round(i / (long) step);
			i = i * (long) step;
			replacement = Long.toString(cMaxB - i);
		} else {
			long i = ((long) Math.signum(Long.parseLong(value)) * (step / 2) + Long.parseLong(value)) / step;
			i = i * (long) step;
			replacement = Long.toString(i);
		}

		return replacement;
	}

	/**
	 * Moves the specified value from the {@link TextInputEditText} in one direction by the specified step amount.
	 * This will also ensure that the value remains within the restricted bounds
	 *
	 * @param increment determines which direction the value will move
	 * @param edittext  the instance of {@link EditText}
	 * @param step      the amount of the value shift
	 */
	private void changeValue(boolean increment, TextInputEditText edittext, int step) {
		// Moves the single field by one step: the text is clamped, stepped, clamped again and then
		// snapped through findStartingValue. For example, with a minimum of 0 and step 5,
		// incrementing "7" gives 12, which snaps to 10.
		String valueAsString = edittext.getText().toString();

		String pure = adjustValue(valueAsString, mHasMinimum, mHasMaximum, mMinimum, mMaximum);

		String replacement = null;
		if (!TextUtils.isEmpty(pure)) {
			try {
				long n = Long.parseLong(UIUtil.getValueOrZero(pure));
				if (increment) {
					n = n + step;
					if (mHasMaximum && n > mMaximum) {
						// Reaching the upper bound clears the increment flag, so a held button
						// stops repeating even before it is released.
						mAutoIncrement = false;
						n = mMaximum;
					}
				} else {
					n = n - step;
					if (mHasMinimum && n < mMinimum) {
						n = mMinimum;
					}
				}
				// Snapping after the step means an off-grid value lands on the nearest grid point
				// rather than exactly one step away.
				replacement = findStartingValue(edittext, Long.toString(n), step);
			} catch (Exception e) {
			}
		} else {
			// An empty or unparseable field starts from the data's min or max, and from "0" when
			// neither is set.
			replacement = findStartingValue(edittext, pure, step);
			if (TextUtils.isEmpty(replacement)) {
				replacement = "0";
			}
		}
		edittext.setText(replacement);
	}

	/**
	 * Moves the specified value from the {@link TextInputEditText} in one direction by the specified step amount.
	 * This will also ensure that the value remains within the restricted bounds
	 *
	 * @param increment determines which direction the value will move
	 * @param edittext  the instance of {@link EditText}
	 * @param step      the amount of the value shift
	 */
	private void changeValueMin(boolean increment, TextInputEditText edittext, int step) {
		// Moves the minimum range field. Unlike changeValue, it snaps the current value before
		// stepping, so the result stays on the grid. For example, with a lower bound of 0 and step
		// 10, "37" snaps to 40 and increments to 50, or to 45 with a flag change if the upper
		// bound is 45.
		String valueAsString = edittext.getText().toString();

		String pure = adjustValue(valueAsString, mHasMinimumMin, mHasMinimumMax, mMinimumMin, mMinimumMax);

		String replacement = null;
		long currentValue;
		if (!TextUtils.isEmpty(pure)) {
			try {
				long n = Long.parseLong(UIUtil.getValueOrZero(pure));
				currentValue = Long.parseLong(
						findStartingValueRange(SearchCriterionDataType.MIN, String.valueOf(n), step, mMinimumMin, mMinimumMax));
				if (increment) {
					currentValue = currentValue + step;
					if (mHasMinimumMax && currentValue > mMinimumMax) {
						// Hitting the upper bound ends a held increment, the same as in
						// changeValue.
						mAutoIncrement = false;
						currentValue = mMinimumMax;
					}
				} else {
					currentValue = currentValue - step;
					if (mHasMinimumMin && currentValue < mMinimumMin) {
						currentValue = mMinimumMin;
					}
				}
				replacement = String.valueOf(currentValue);
			} catch (Exception e) {
			}
		} else {
			replacement = findStartingValueRange(SearchCriterionDataType.MIN, pure, step, mMinimumMin, mMinimumMax);
			if (TextUtils.isEmpty(replacement)) {
				replacement = "0";
			}
		}
		edittext.setText(replacement);
		// Each step is followed by the pair check, which may also move the maximum field.
		ensureValuesRange();
	}

	/**
	 * Moves the specified value from the {@link TextInputEditText} in one direction by the specified step amount.
	 * This will also ensure that the value remains within the restricted bounds
	 *
	 * @param increment determines which direction the value will move
	 * @param edittext  the instance of {@link EditText}
	 * @param step      the amount of the value shift
	 */
	private void changeValueMax(boolean increment, TextInputEditText edittext, int step) {
		// Mirror of changeValueMin for the maximum field, using its own bounds and MAX criterion
		// data.
		String valueAsString = edittext.getText().toString();

		String pure = adjustValue(valueAsString, mHasMaximumMin, mHasMaximumMax, mMaximumMin, mMaximumMax);

		String replacement = null;
		long currentValue;
		if (!TextUtils.isEmpty(pure)) {
			try {
				long n = Long.parseLong(UIUtil.getValueOrZero(pure));
				currentValue = Long.parseLong(
						findStartingValueRange(SearchCriterionDataType.MAX, String.valueOf(n), step, mMaximumMin, mMaximumMax));
				if (increment) {
					currentValue = currentValue + step;
					if (mHasMaximumMax && currentValue > mMaximumMax) {
						mAutoIncrement = false;
						currentValue = mMaximumMax;
					}
				} else {
					currentValue = currentValue - step;
					if (mHasMaximumMin && currentValue < mMaximumMin) {
						currentValue = mMaximumMin;
					}
				}
				replacement = String.valueOf(currentValue);
			} catch (Exception e) {
			}
		} else {
			replacement = findStartingValueRange(SearchCriterionDataType.MAX, pure, step, mMaximumMin, mMaximumMax);
			if (TextUtils.isEmpty(replacement)) {
				replacement = "0";
			}
		}
		edittext.setText(replacement);
		// As with the minimum field, the pair is re-checked after every step.
		ensureValuesRange();
	}

	/**
	 * One tick of a held button on the single field. It steps once and schedules a fresh instance,
	 * so the chain ends as soon as both flags are false. If both flags are set, incrementing wins.
	 */
	class RepeatUpdater implements Runnable {

		private TextInputEditText mEditText;
		private int mStepRepeatUpdater;

		public RepeatUpdater(TextInputEditText text, int step) {
			mEditText = text;
			mStepRepeatUpdater = step;
		}

		@Override
		public void run() {
			if (mAutoIncrement) {
				changeValue(true /* increment */, mEditText, mStepRepeatUpdater);
				// A new runnable is posted for each tick instead of reposting this one; no
				// callbacks are ever removed, so the flags alone stop the chain.
				mRepeatUpdateHandler.postDelayed(new RepeatUpdater(mEditText, mStepRepeatUpdater), REPEAT_DELAY);
			} else if (mAutoDecrement) {
				changeValue(false /* increment */, mEditText, mStepRepeatUpdater);
				mRepeatUpdateHandler.postDelayed(new RepeatUpdater(mEditText, mStepRepeatUpdater), REPEAT_DELAY);
			}
		}
	}

	/**
	 * One tick of a held button in the range dialog; isMax selects whether the minimum or the
	 * maximum field is stepped, and through it which bounds apply.
	 */
	class RepeatUpdaterRanged implements Runnable {

		private TextInputEditText mEditTextRepeatUpdater;
		private int mStepRepeatUpdater;
		private boolean mIsMaxRepeatUpdater;

		public RepeatUpdaterRanged(TextInputEditText text, int step, boolean isMax) {
			mEditTextRepeatUpdater = text;
			mStepRepeatUpdater = step;
			mIsMaxRepeatUpdater = isMax;
		}

		@Override
		public void run() {
			if (mAutoIncrement) {
				if (mIsMaxRepeatUpdater) {
					changeValueMax(true /* increment */, mEditTextRepeatUpdater, mStepRepeatUpdater);
				} else {
					changeValueMin(true /* increment */, mEditTextRepeatUpdater, mStepRepeatUpdater);
				}
				// Reposted with the same field, step and side until the shared flag is cleared by
				// release or by reaching an upper bound.
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mEditTextRepeatUpdater, mStepRepeatUpdater, mIsMaxRepeatUpdater), REPEAT_DELAY);
			} else if (mAutoDecrement) {
				if (mIsMaxRepeatUpdater) {
					changeValueMax(false /* increment */, mEditTextRepeatUpdater, mStepRepeatUpdater);
				} else {
					changeValueMin(false /* increment */, mEditTextRepeatUpdater, mStepRepeatUpdater);
				}
				mRepeatUpdateHandler.postDelayed(new RepeatUpdaterRanged(mEditTextRepeatUpdater, mStepRepeatUpdater, mIsMaxRepeatUpdater), REPEAT_DELAY);
			}
		}
	}
}
