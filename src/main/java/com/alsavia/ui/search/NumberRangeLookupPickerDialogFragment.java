/*
 * Shows a two-wheel dialog in which the user picks the lower and upper end of a numeric range,
 * each wheel being a NumberPicker over a list of labels. With a non-empty CODE argument it loads a
 * SearchCriterion for that code and group, fills both wheels from the criterion's MIN and MAX
 * items, and reports the chosen item keys to the host activity, which must implement
 * NumberFieldDialogListener. Otherwise it uses the title, labels and start indices passed through
 * init or saved state, and reports bare indices to an OnValueSetListener. Scroll and value-change
 * listeners on both wheels post a delayed task on one Handler that moves the other wheel so the
 * range stays ordered, then sets mReadyForApply. Apply reports at once when no adjustment is
 * pending, and otherwise posts a final task that adjusts and then reports.
 */
package com.alsavia.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.ServiceUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import java.util.List;
import java.util.TimerTask;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The newInstance overload taking code, values and group selects the criterion mode; the other
 * overloads select the mode driven by fields and saved state.
 */
@SuppressWarnings("unused")
public class NumberRangeLookupPickerDialogFragment extends BaseDialogFragment {

    /**
     * Delay in milliseconds before a posted adjustment task runs; each scroll state change cancels
     * the pending one, so the adjustment happens this long after the wheel last came to rest.
     */
    private static final int SELECTOR_ADJUSTMENT_DURATION_MILLIS = 500;
    private final int mNewIndex = 0;
    private final boolean mIsForMax = false;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; every adjustment
     * and finish task is posted here.
     */
    private final Handler mTaskScrollHandler = new Handler();
    /**
     * Starts true; every scroll state change clears it, and only the run methods of
     * CustomTimerTask and CustomTimerTaskNumberRanged set it again, so Apply reports directly only
     * when no adjustment is outstanding.
     */
    private boolean mReadyForApply = true;
    /**
     * Index, not a numeric value, into mMaxLabels used as the max wheel's start position;
     * mMinValue does the same for mMinLabels.
     */
    private int mMaxValue;
    private String mMaxLabel;
    /**
     * Displayed entries for the max wheel; the wheel's range is 0..length-1, so an empty array
     * gives a max of -1.
     */
    private String[] mMaxLabels;
    private int mMinValue;
    private String mMinLabel;
    private String[] mMinLabels;
    private SearchCriterionType mType;
    private String mTitle;
    /**
     * Receives index pairs in the default mode only; it is not written to saved state, so a
     * recreated dialog has it null and Apply then reports nothing.
     */
    private OnValueSetListener mListener;
    private SearchCriterion mSearchCriterion;
    /**
     * Shared by both wheels: true from the first non-idle scroll state to the next idle one. While
     * true, value-change callbacks are ignored because the idle transition posts a task that reads
     * the final value.
     */
    private boolean mScrolling;
    /**
     * Latest posted tasks for each mode, kept so the scroll listeners can remove them from the
     * handler before posting a replacement.
     */
    private CustomTimerTask mTaskScrollStateIdle;
    private CustomTimerTaskFinished mTaskScrollFinished;
    private String mCode;
    /**
     * Host activity cast in onAttach; receives the criterion-mode results as key strings or null.
     */
    private NumberFieldDialogListener mListenerActivity;
    private CustomTimerTaskNumberRanged mTaskScrollStateIdleNumberRanged;
    private CustomTimerTaskFinishedNumberRanged mTaskScrollFinishedNumberRanged;
    /**
     * Resolved by Koin on the first getValue call; supplies the accent color for both wheel
     * dividers.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Values go into fields rather than arguments, so onCreateDialog takes the default branch and,
     * after recreation, reads them back from saved state; no listener is set.
     */
    public static NumberRangeLookupPickerDialogFragment newInstance(String title, String minLabel, int minValue, String[] minLabels, String maxLabel, int maxValue, String[] maxLabels) {
        final NumberRangeLookupPickerDialogFragment fragment = new NumberRangeLookupPickerDialogFragment();
        fragment.init(title, minLabel, minValue, minLabels, maxLabel, maxValue, maxLabels);
        return fragment;
    }

    /**
     * Same as the overload above, but also stores a listener for the index results of Apply.
     */
    public static NumberRangeLookupPickerDialogFragment newInstance(String title, String minLabel, int minValue, String[] minLabels, String maxLabel, int maxValue, String[] maxLabels, OnValueSetListener listener) {
        final NumberRangeLookupPickerDialogFragment fragment = new NumberRangeLookupPickerDialogFragment();
        fragment.init(title, minLabel, minValue, minLabels, maxLabel, maxValue, maxLabels, listener);
        return fragment;
    }

    /**
     * Stores a single VALUE key, but the range builder reads only VALUE_MIN and VALUE_MAX. With
     * this overload neither wheel finds a matching key: the min wheel keeps index mMinValue (0 on
     * a new instance) and the max wheel goes to its last index.
     */
    public static NumberRangeLookupPickerDialogFragment newInstance(String code, String value, SearchCriterionGroup group) {
        final NumberRangeLookupPickerDialogFragment fragment = new NumberRangeLookupPickerDialogFragment();

        Bundle bundle = new Bundle(3);
        bundle.putString(ArgumentKey.CODE.getKey(), code);
        bundle.putString(ArgumentKey.VALUE.getKey(), value);
        bundle.putSerializable(ArgumentKey.GROUP.getKey(), group);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments survive recreation with the fragment, so the criterion mode rebuilds the wheels
     * from them. valueMin and valueMax are item keys matched against the criterion items, and null
     * leaves a wheel at its default.
     */
    public static NumberRangeLookupPickerDialogFragment newInstance(String code, String valueMin, String valueMax, SearchCriterionGroup group) {
        final NumberRangeLookupPickerDialogFragment fragment = new NumberRangeLookupPickerDialogFragment();

        Bundle bundle = new Bundle(4);
        bundle.putString(ArgumentKey.CODE.getKey(), code);
        bundle.putString(ArgumentKey.VALUE_MIN.getKey(), valueMin);
        bundle.putString(ArgumentKey.VALUE_MAX.getKey(), valueMax);
        bundle.putSerializable(ArgumentKey.GROUP.getKey(), group);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A host context that does not implement NumberFieldDialogListener fails here with a
     * ClassCastException naming the required interface, even in the default mode where only
     * mListener is used.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mListenerActivity = (NumberFieldDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + NumberFieldDialogListener.class.getName());
        }
    }

    /**
     * Fills the default-mode fields; the label arrays must be non-null because the default builder
     * reads their length.
     */
    private void init(String title, String minLabel, int minValue, String[] minLabels, String maxLabel, int maxValue, String[] maxLabels, OnValueSetListener listener) {
        mTitle = title;
        mMinLabel = minLabel;
        mMinValue = minValue;
        mMinLabels = minLabels;
        mMaxLabel = maxLabel;
        mMaxValue = maxValue;
        mMaxLabels = maxLabels;
        mListener = listener;
    }

    private void init(String title, String minLabel, int minValue, String[] minLabels, String maxLabel, int maxValue, String[] maxLabels) {
        mTitle = title;
        mMinLabel = minLabel;
        mMinValue = minValue;
        mMinLabels = minLabels;
        mMaxLabel = maxLabel;
        mMaxValue = maxValue;
        mMaxLabels = maxLabels;
    }

    /**
     * The mode depends only on whether the arguments carry a non-empty CODE, read with
     * SearchFieldNumberFragment's key enum; everything else goes to the default builder with the
     * saved state.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();

        Bundle arguments = getArguments();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        if (arguments != null && !TextUtils.isEmpty(arguments.getString(SearchFieldNumberFragment.ArgumentKey.CODE.getKey()))) {
            mCode = arguments.getString(SearchFieldNumberFragment.ArgumentKey.CODE.getKey());

            createNumberRangeLookupPickerDialog(activity, builder, arguments);
        } else {
            createNumberLookupPickerDialogDefault(builder, savedInstanceState);
        }

        return builder.create();
    }

    /**
     * Saves only the default-mode fields. The listener, code and criterion are not saved; the last
     * two are rebuilt from arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
        outState.putString("min_label", mMinLabel);
        outState.putString("max_label", mMaxLabel);
        outState.putString("min_label", mMinLabel);
        outState.putInt("min_value", mMinValue);
        outState.putInt("max_value", mMaxValue);
        outState.putStringArray("min_labels", mMinLabels);
        outState.putStringArray("max_labels", mMaxLabels);
    }

    /**
     * Builds the criterion-mode wheels: labels come from the MIN and MAX item lists, start
     * positions from the keys passed in as VALUE_MIN and VALUE_MAX, and results go to
     * mListenerActivity as item keys.
     */
    private void createNumberRangeLookupPickerDialog(Activity activity, MaterialAlertDialogBuilder builder, Bundle arguments) {
        if (arguments != null) {
            mCode = arguments.getString(ArgumentKey.CODE.getKey());
            SearchCriterionGroup group = (SearchCriterionGroup) arguments.getSerializable(ArgumentKey.GROUP.getKey());

            // The group must be one of these three; for any other group, or null, mSearchCriterion
            // keeps its earlier value and the calls below use that.
            if (group == SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD) {
                mSearchCriterion = DefaultApp.getMainSearchCriteria(mCode);
            } else if (group == SearchCriterionGroup.SEARCH_ADVANCED_FIELD) {
                mSearchCriterion = DefaultApp.getAdvancedSearchCriteria(mCode);
            } else if (group == SearchCriterionGroup.SEARCH_MAIN_BOTTOM_FIELD) {
                mSearchCriterion = DefaultApp.getMainBottomSearchCriteria(mCode);
            }

            String valueMin = arguments.getString(ArgumentKey.VALUE_MIN.getKey());
            String valueMax = arguments.getString(ArgumentKey.VALUE_MAX.getKey());

            builder.setTitle(mSearchCriterion.getBaseSearchCriterionData().getLabel());

            String minLabel = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getLabel();
            String maxLabel = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getLabel();
            mType = mSearchCriterion.getType();

            List<SearchCriterionLabel> minimumItems = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getItems();

            // Each label comes from the item at the same position, so a wheel index maps straight
            // to an item. When several keys equal valueMin the last one wins, and no match leaves
            // mMinValue unchanged.
            mMinLabels = new String[minimumItems.size()];

            for (int i = 0; i < minimumItems.size(); i++) {
                SearchCriterionLabel item = minimumItems.get(i);

                mMinLabels[i] = item.getLabel();
                if (item.getKey().equals(valueMin)) {
                    mMinValue = i;
                }
            }

            // Inflated with no parent because the builder attaches the view to the dialog.
            final View view = requireActivity().getLayoutInflater().inflate(R.layout.search_number_range_picker_dialog, null);
            TextView minimumTextView = (TextView) view.findViewById(R.id.searchNumberPickerMinimumTextView);
            TextView maximumTextView = (TextView) view.findViewById(R.id.searchNumberPickerMaximumTextView);
            final NumberPicker minimumPicker = (NumberPicker) view.findViewById(R.id.search_number_picker_min_value);
            final NumberPicker maximumPicker = (NumberPicker) view.findViewById(R.id.search_number_picker_max_value);

            // Configure minimum number picker
            minimumTextView.setText(minLabel);
            minimumPicker.setMinValue(0);
            // Positions 0..length-1, one per label.
            minimumPicker.setMaxValue(mMinLabels.length - 1);
            minimumPicker.setDisplayedValues(mMinLabels);	// this must be done prior to setting value
            minimumPicker.setFocusable(true);
            minimumPicker.setFocusableInTouchMode(true);
            // Without wrapping, scrolling past the last label stops there instead of jumping back
            // to the first, and setValue clamps out-of-range indices to the ends.
            minimumPicker.setWrapSelectorWheel(false);
            // The picker is skipped when its parent dispatches state saving, but still saves
            // itself when asked directly.
            minimumPicker.setSaveFromParentEnabled(false);
            minimumPicker.setSaveEnabled(true);
            // Keeps the picker's inner text field from taking focus, so the wheel is only
            // scrolled, not typed into.
            minimumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            minimumPicker.setValue(mMinValue);
            UIUtil.setDividerColor(minimumPicker, colorProvider.getValue().getAccentColor());
            // Any scroll state change cancels the pending adjustment and marks Apply as not ready.
            // On reaching idle after a scroll it posts a task with index -1, which makes the task
            // read the wheel's current value. Example: touch scroll, then fling, then idle posts
            // one task 500 ms later and resets mScrolling.
            minimumPicker.setOnScrollListener(
                    (view1, scrollState) -> {
                        mTaskScrollHandler.removeCallbacks(mTaskScrollStateIdleNumberRanged);
                        mReadyForApply = false;

                        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                            if (mScrolling) {
                                mTaskScrollStateIdleNumberRanged = new CustomTimerTaskNumberRanged(minimumPicker, maximumPicker, -1, false);
                                mTaskScrollHandler.postDelayed(mTaskScrollStateIdleNumberRanged, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                            }

                            mScrolling = false;
                        } else {
                            mScrolling = true;
                        }
                    }
            );

            // Handles changes that arrive outside a scroll by posting a task for the new index.
            // setValue calls made by the adjustment code do not notify this listener, so they
            // cause no further tasks.
            minimumPicker.setOnValueChangedListener(
                    (picker, oldVal, newVal) -> {
                        if (!mScrolling) {
                            mTaskScrollStateIdleNumberRanged = new CustomTimerTaskNumberRanged(minimumPicker, maximumPicker, newVal, false);
                            mTaskScrollHandler.postDelayed(mTaskScrollStateIdleNumberRanged, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                        }
                    }
            );

            List<SearchCriterionLabel> maximumItems = mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getItems();

            mMaxLabels = new String[maximumItems.size()];

            // Tracks whether valueMax matched a key, since mMaxValue alone cannot tell a match
            // from its default.
            boolean foundMaxValue = false;

            for (int i = 0; i < maximumItems.size(); i++) {
                SearchCriterionLabel item = maximumItems.get(i);

                mMaxLabels[i] = item.getLabel();
                if (item.getKey().equals(valueMax)) {
                    mMaxValue = i;
                    foundMaxValue = true;
                }
            }


            // Configure maximum number picker
            maximumTextView.setText(maxLabel);
            maximumPicker.setMinValue(0);
            maximumPicker.setMaxValue(mMaxLabels.length - 1);
            maximumPicker.setDisplayedValues(mMaxLabels);	// this must be done prior to setting value
            maximumPicker.setFocusable(true);
            maximumPicker.setFocusableInTouchMode(true);
            maximumPicker.setWrapSelectorWheel(false);
            maximumPicker.setSaveFromParentEnabled(false);
            maximumPicker.setSaveEnabled(true);
            maximumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // With no matching key the max wheel starts at its last label, which Apply treats as
            // the highest value and reports as null.
            maximumPicker.setValue(mMaxLabels.length - 1);
            if (foundMaxValue) {
                maximumPicker.setValue(mMaxValue);
            }
            UIUtil.setDividerColor(maximumPicker, colorProvider.getValue().getAccentColor());
            // Same as the min wheel's scroll listener, but the posted task treats the max wheel as
            // the one that changed.
            maximumPicker.setOnScrollListener(
                    (view1, scrollState) -> {
                        mTaskScrollHandler.removeCallbacks(mTaskScrollStateIdleNumberRanged);
                        mReadyForApply = false;

                        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                            if (mScrolling) {
                                mTaskScrollStateIdleNumberRanged = new CustomTimerTaskNumberRanged(minimumPicker, maximumPicker, -1, true);
                                mTaskScrollHandler.postDelayed(mTaskScrollStateIdleNumberRanged, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                            }

                            mScrolling = false;
                        } else {
                            mScrolling = true;
                        }
                    }
            );

            maximumPicker.setOnValueChangedListener(
                    (picker, oldVal, newVal) -> {
                        if (!mScrolling) {
                            mTaskScrollStateIdleNumberRanged = new CustomTimerTaskNumberRanged(minimumPicker, maximumPicker, newVal, true);
                            mTaskScrollHandler.postDelayed(mTaskScrollStateIdleNumberRanged, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                        }
                    }
            );

            // Use listener on options for Apply
            builder.setView(view)
                    .setPositiveButton(R.string.common_apply,
                            (dialog, id) -> {
                                // Each side is reported as the value getItemValueString builds
                                // from the selected item's key. It is sent as null when empty, or
                                // when equal, ignoring case, to the value of the lowest item (for
                                // min) or highest item (for max). Example: min at index 0 and max
                                // at its last index sends null for both codes.
                                if (mReadyForApply) {
                                    String selectedMinValue = getItemValueString(SearchCriterionDataType.MIN, minimumPicker.getValue());
                                    String lowestMinValue = getItemValueString(SearchCriterionDataType.MIN, minimumPicker.getMinValue());
                                    String selectedMaxValue = getItemValueString(SearchCriterionDataType.MAX, maximumPicker.getValue());
                                    String highestMaxValue = getItemValueString(SearchCriterionDataType.MAX, maximumPicker.getMaxValue());

                                    mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
                                            mType, TextUtils.isEmpty(selectedMinValue) || selectedMinValue.equalsIgnoreCase(lowestMinValue) ? null : selectedMinValue, mSearchCriterion);

                                    mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
                                            mType, TextUtils.isEmpty(selectedMaxValue) || selectedMaxValue.equalsIgnoreCase(highestMaxValue) ? null : selectedMaxValue, mSearchCriterion);
                                } else {
                                    // An adjustment is still pending, so this posts a task that
                                    // runs ensureValuesLabels with the min wheel as the changed
                                    // one. Once the delay has passed, that task sends the same two
                                    // reports as above.
                                    mTaskScrollFinishedNumberRanged = new CustomTimerTaskFinishedNumberRanged(minimumPicker, maximumPicker, 0, false);
                                    mTaskScrollHandler.postDelayed(mTaskScrollFinishedNumberRanged, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                                }
                            }
                    ).setNegativeButton(R.string.common_cancel,
                    (dialog, id) -> {}
            ).setNeutralButton(R.string.common_clear,
                    (dialog, id) -> {
                        // Clear reports null for both the MIN and MAX codes regardless of the
                        // wheels.
                        mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
                                mType, null, mSearchCriterion);
                        mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
                                mType, null, mSearchCriterion);
                    }
            );
        }
    }

    /**
     * Default mode: saved state, when present, replaces whatever init stored. Both label arrays
     * must then be non-null, and the start values are indices into them.
     */
    private void createNumberLookupPickerDialogDefault(MaterialAlertDialogBuilder builder, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("title");
            mMinLabel = savedInstanceState.getString("min_label");
            mMaxLabel = savedInstanceState.getString("max_label");
            mMinLabel = savedInstanceState.getString("min_label");
            mMinValue = savedInstanceState.getInt("min_value");
            mMaxValue = savedInstanceState.getInt("max_value");
            mMinLabels = savedInstanceState.getStringArray("min_labels");
            mMaxLabels = savedInstanceState.getStringArray("max_labels");
        }

        builder.setTitle(mTitle);

        final View view = requireActivity().getLayoutInflater().inflate(R.layout.search_number_range_picker_dialog, null);
        TextView minimumTextView = (TextView) view.findViewById(R.id.searchNumberPickerMinimumTextView);
        TextView maximumTextView = (TextView) view.findViewById(R.id.searchNumberPickerMaximumTextView);
        final NumberPicker minimumPicker = (NumberPicker) view.findViewById(R.id.search_number_picker_min_value);
        final NumberPicker maximumPicker = (NumberPicker) view.findViewById(R.id.search_number_picker_max_value);

        // Configure minimum number picker
        minimumTextView.setText(mMinLabel);
        minimumPicker.setMinValue(0);
        minimumPicker.setMaxValue(mMinLabels.length - 1);
        minimumPicker.setDisplayedValues(mMinLabels);	// this must be done prior to setting value
        minimumPicker.setFocusable(true);
        minimumPicker.setFocusableInTouchMode(true);
        minimumPicker.setWrapSelectorWheel(false);
        minimumPicker.setSaveFromParentEnabled(false);
        minimumPicker.setSaveEnabled(true);
        minimumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minimumPicker.setValue(mMinValue);
        UIUtil.setDividerColor(minimumPicker, colorProvider.getValue().getAccentColor());
        minimumPicker.setOnScrollListener(
                (view1, scrollState) -> {
                    // Same scheme as the criterion mode, but the posted CustomTimerTask reconciles
                    // by index with ensureValuesIndexed instead of by item value.
                    mTaskScrollHandler.removeCallbacks(mTaskScrollStateIdle);
                    mReadyForApply = false;

                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (mScrolling) {
                            mTaskScrollStateIdle = new CustomTimerTask(minimumPicker, maximumPicker, -1, false);
                            mTaskScrollHandler.postDelayed(mTaskScrollStateIdle, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                        }

                        mScrolling = false;
                    } else {
                        mScrolling = true;
                    }
                }
        );

        minimumPicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> {
                    if (!mScrolling) {
                        mTaskScrollStateIdle = new CustomTimerTask(minimumPicker, maximumPicker, newVal, false);
                        mTaskScrollHandler.postDelayed(mTaskScrollStateIdle, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                    }
                }
        );

        // Configure maximum number picker
        maximumTextView.setText(mMaxLabel);
        maximumPicker.setMinValue(0);
        maximumPicker.setMaxValue(mMaxLabels.length - 1);
        maximumPicker.setDisplayedValues(mMaxLabels);	// this must be done prior to setting value
        maximumPicker.setFocusable(true);
        maximumPicker.setFocusableInTouchMode(true);
        maximumPicker.setWrapSelectorWheel(false);
        maximumPicker.setSaveFromParentEnabled(false);
        maximumPicker.setSaveEnabled(true);
        maximumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        maximumPicker.setValue(mMaxValue);
        UIUtil.setDividerColor(maximumPicker, colorProvider.getValue().getAccentColor());
        maximumPicker.setOnScrollListener(
                (view1, scrollState) -> {
                    mTaskScrollHandler.removeCallbacks(mTaskScrollStateIdle);
                    mReadyForApply = false;

                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        if (mScrolling) {
                            mTaskScrollStateIdle = new CustomTimerTask(minimumPicker, maximumPicker, -1, true);
                            mTaskScrollHandler.postDelayed(mTaskScrollStateIdle, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                        }

                        mScrolling = false;
                    } else {
                        mScrolling = true;
                    }
                }
        );

        maximumPicker.setOnValueChangedListener(
                (picker, oldVal, newVal) -> {
                    if (!mScrolling) {
                        mTaskScrollStateIdle = new CustomTimerTask(minimumPicker, maximumPicker, newVal, true);
                        mTaskScrollHandler.postDelayed(mTaskScrollStateIdle, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                    }
                }
        );

        // Runs once before the dialog shows, treating the min wheel as just changed. For example,
        // a start pair of min 3 and max 2 on 0..5 becomes max 4 before the user sees it.
        ensureValuesIndexed(minimumPicker, maximumPicker, -1, false);

        // Use listener on options for Apply
        builder.setView(view)
                .setPositiveButton(R.string.common_apply,
                        (dialog, id) -> {
                            // Reports the two wheel indices, not label values; without a listener
                            // nothing is sent.
                            if (mReadyForApply) {
                                if (mListener != null) {
                                    mListener.onValueChanged(minimumPicker.getValue(), maximumPicker.getValue());
                                }
                            } else {
                                // With an adjustment pending, the finish task reconciles by index
                                // and then reports, without setting mReadyForApply.
                                mTaskScrollFinished = new CustomTimerTaskFinished(minimumPicker, maximumPicker, 0, false);
                                mTaskScrollHandler.postDelayed(mTaskScrollFinished, SELECTOR_ADJUSTMENT_DURATION_MILLIS);
                            }
                        }
                ).setNegativeButton(R.string.common_cancel,
                        (dialog, id) -> {}
                );
    }

    /**
     * Turns an item key into a long via ServiceUtil.replaceNotDigitsLong. An index equal to the
     * list size is read as the last item; this covers ensureValuesLabels looking up one wheel's
     * index in the other list when that list is one shorter, e.g. size 4 and index 4 read item 3.
     * Other out-of-range indices go straight to get.
     */
    private long getItemValue(SearchCriterionDataType searchCriterionDataType, int index) {
        if (index == mSearchCriterion.getSearchCriterionData(searchCriterionDataType).getItems().size()) {
            return ServiceUtil.replaceNotDigitsLong(mSearchCriterion.getSearchCriterionData(searchCriterionDataType).getItems().get(index - 1).getKey());
        } else {
            return ServiceUtil.replaceNotDigitsLong(mSearchCriterion.getSearchCriterionData(searchCriterionDataType).getItems().get(index).getKey());
        }
    }

    /**
     * No index clamping here; callers pass wheel positions that come from this same list.
     */
    private String getItemValueString(SearchCriterionDataType searchCriterionDataType, int index) {
        return RemoteServiceUtil.replaceNotDigitsString(mSearchCriterion.getSearchCriterionData(searchCriterionDataType).getItems().get(index).getKey());
    }

    /**
     * Value-based reconciliation for the criterion mode: compares numeric item values from
     * getItemValue and moves the wheel that did not change so that min does not exceed max. A
     * newIndexTimer below 0 means use the changed wheel's current position.
     */
    private void ensureValuesLabels(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndexTimer, boolean isForMaxTimer) {
        int tIndex = newIndexTimer;

        if (tIndex < 0) {
            if (isForMaxTimer) {
                tIndex = maximumPicker.getValue();
            } else {
                tIndex = minimumPicker.getValue();
            }
        }

        // Max changed: acts only when all of these hold: min is above its first index, both max
        // labels checked return something other than -1 from ServiceUtil.replaceNotDigitsLongNew,
        // and the new max value is below the current min value.
        if (isForMaxTimer) {
            int pos = minimumPicker.getValue();
            if (pos != minimumPicker.getMinValue() && ServiceUtil.replaceNotDigitsLongNew(mMaxLabels[maximumPicker.getMinValue()]) != -1 && ServiceUtil.replaceNotDigitsLongNew(mMaxLabels[maximumPicker.getValue()]) != -1
                    && getItemValue(SearchCriterionDataType.MAX, tIndex) < getItemValue(SearchCriterionDataType.MIN, minimumPicker.getValue())) {
                // Walks down the MIN list until its value no longer exceeds the current max value,
                // stopping at 0. Example with item values min [0,100,200,300] and max
                // [100,200,300,400]: min at 3, max moved to 0; MIN(0)=0 is not above 100, so the
                // loop does not run.
                while (getItemValue(SearchCriterionDataType.MAX, maximumPicker.getValue()) < getItemValue(SearchCriterionDataType.MIN, tIndex) && tIndex > 0) {
                    tIndex--;
                }

                // Continuing the example, MIN(0)=0 differs from MAX(0)=100, so the else branch
                // steps tIndex up to 1 and the min wheel lands on 100, matching the max of 100.
                if (getItemValue(SearchCriterionDataType.MIN, tIndex) == getItemValue(SearchCriterionDataType.MAX, tIndex)
                        && getItemValue(SearchCriterionDataType.MIN, tIndex) != 0 && tIndex >= 0) {
                    minimumPicker.setValue(tIndex);
                } else {
                    if (pos > minimumPicker.getMinValue()) {
                        tIndex++;
                    } else {
                        tIndex = minimumPicker.getMinValue();
                    }
                    minimumPicker.setValue(tIndex);
                }
            }
        } else {
            // Min changed: acts only when all of these hold: the max wheel is past its first index
            // or its first label passes the -1 check, the min wheel is past its first index, and
            // the new min value is above the current max value.
            int pos = maximumPicker.getValue();
            if (((pos != maximumPicker.getMinValue()) || ServiceUtil.replaceNotDigitsLongNew(mMaxLabels[maximumPicker.getMinValue()]) != -1) && tIndex != minimumPicker.getMinValue()
                    && getItemValue(SearchCriterionDataType.MIN, tIndex) > getItemValue(SearchCriterionDataType.MAX, maximumPicker.getValue())) {

                // Walks up while the MIN value exceeds the MAX value at the same index, stopping
                // at the last max index. Example with the lists above: max at 0 (100), min moved
                // to 3 (300); MIN(3)=300 is not above MAX(3)=400, so the loop stops at once.
                while (getItemValue(SearchCriterionDataType.MIN, tIndex) > getItemValue(SearchCriterionDataType.MAX, tIndex)
                        && tIndex < (mMaxLabels.length - 1)) {
                    tIndex++;
                }

                // Continuing, 300 is below 400, so the else branch steps back to index 2 and the
                // max wheel shows 300, equal to the new min.
                if ((getItemValue(SearchCriterionDataType.MIN, tIndex) >= getItemValue(SearchCriterionDataType.MAX, tIndex))
                        && getItemValue(SearchCriterionDataType.MAX, tIndex) != 0 && tIndex >= 0) {
                    maximumPicker.setValue(tIndex);
                } else {
                    if (pos < maximumPicker.getMaxValue()) {
                        tIndex--;
                    } else {
                        tIndex = maximumPicker.getMaxValue();
                    }
                    maximumPicker.setValue(tIndex);
                }
            }
        }
    }

    /**
     * Index-based reconciliation for the default mode: position alone decides order. The wheel
     * that did not change moves so that min stays strictly below max, with index 0 of either wheel
     * exempt from the rule.
     */
    private void ensureValuesIndexed(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndexTimer, boolean isForMaxTimer) {
        int tIndex = newIndexTimer;

        if (tIndex < 0) {
            if (isForMaxTimer) {
                tIndex = maximumPicker.getValue();
            } else {
                tIndex = minimumPicker.getValue();
            }
        }

        if (isForMaxTimer) {
            int pos = minimumPicker.getValue();
            // Max moved onto or below min: min goes one below the new max. Example: min 3 with max
            // moved to 2 gives min 1; moving max to 0 changes nothing.
            if ((pos != minimumPicker.getMinValue()) && (tIndex != maximumPicker.getMinValue()) && tIndex <= pos) {
                tIndex--;
                minimumPicker.setValue(tIndex);
            }
        } else {
            int pos = maximumPicker.getValue();
            // Min moved onto or past max: max goes one past the new min, or to index 0 when max
            // was already at its last index. Example: max 2 of 0..5 with min moved to 4 gives max
            // 5.
            if ((pos != maximumPicker.getMinValue()) && (tIndex != minimumPicker.getMinValue()) && tIndex >= pos) {
                if (pos < maximumPicker.getMaxValue()) {
                    tIndex++;
                } else {
                    tIndex = maximumPicker.getMinValue();
                }
                maximumPicker.setValue(tIndex);

                // When min sits at or beyond the max wheel's last index there is no later max, so
                // max falls back to index 0. Example: min moved to 5 of 0..5 with max 2;
                // setValue(6) clamps to 5, then this resets max to 0.
                if (minimumPicker.getValue() >= maximumPicker.getMaxValue()) {
                    maximumPicker.setValue(maximumPicker.getMinValue());
                }
            }
        }
    }

    /**
     * Posted by the default-mode Apply when an adjustment is pending; reconciles with the min
     * wheel as the changed one and then reports the indices.
     */
    private class CustomTimerTaskFinished extends CustomTimerTask {

        public CustomTimerTaskFinished(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndex, boolean isForMax) {
            super(minimumPicker, maximumPicker, newIndex, isForMax);
        }

        @Override
        public void run() {
            ensureValuesIndexed(mMinPicker, mMaxPicker, -1, false);
            if (mListener != null) {
                mListener.onValueChanged(mMinPicker.getValue(), mMaxPicker.getValue());
            }
        }
    }

    /**
     * Extends TimerTask only to be a Runnable for the handler; no Timer schedules it. Runs the
     * index reconciliation for the wheel that changed and then marks Apply ready.
     */
    private class CustomTimerTask extends TimerTask {
        protected int mNewIndexTimer;
        protected boolean mIsForMaxTimer;
        protected NumberPicker mMinPicker;
        protected NumberPicker mMaxPicker;

        public CustomTimerTask(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndex, boolean isForMax) {
            mNewIndexTimer = newIndex;
            mIsForMaxTimer = isForMax;
            mMinPicker = minimumPicker;
            mMaxPicker = maximumPicker;
        }

        @Override
        public void run() {
            ensureValuesIndexed(mMinPicker, mMaxPicker, mNewIndexTimer, mIsForMaxTimer);
            mReadyForApply = true;
        }
    }

    /**
     * Posted by the criterion-mode Apply when an adjustment is pending; reconciles by value and
     * sends the same null-or-key reports as Apply.
     */
    private class CustomTimerTaskFinishedNumberRanged extends CustomTimerTaskNumberRanged {

        public CustomTimerTaskFinishedNumberRanged(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndex, boolean isForMax) {
            super(minimumPicker, maximumPicker, newIndex, isForMax);
        }

        @Override
        public void run() {
            ensureValuesLabels(mMinPicker, mMaxPicker, -1, false);
            String selectedMinValue = getItemValueString(SearchCriterionDataType.MIN, mMinPicker.getValue());
            String lowestMinValue = getItemValueString(SearchCriterionDataType.MIN, mMinPicker.getMinValue());
            String selectedMaxValue = getItemValueString(SearchCriterionDataType.MAX, mMaxPicker.getValue());
            String highestMaxValue = getItemValueString(SearchCriterionDataType.MAX, mMaxPicker.getMaxValue());

            mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(),
                    mType, TextUtils.isEmpty(selectedMinValue) || selectedMinValue.equalsIgnoreCase(lowestMinValue) ? null : selectedMinValue, mSearchCriterion);

            mListenerActivity.onNumberValueSet(mSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(),
                    mType, TextUtils.isEmpty(selectedMaxValue) || selectedMaxValue.equalsIgnoreCase(highestMaxValue) ? null : selectedMaxValue, mSearchCriterion);
        }
    }

    /**
     * Criterion-mode counterpart of CustomTimerTask: reconciles by item value and marks Apply
     * ready.
     */
    private class CustomTimerTaskNumberRanged extends TimerTask {
        protected int mNewIndexTimer;
        protected boolean mIsForMaxTimer;
        protected NumberPicker mMinPicker;
        protected NumberPicker mMaxPicker;

        public CustomTimerTaskNumberRanged(NumberPicker minimumPicker, NumberPicker maximumPicker, int newIndex, boolean isForMax) {
            mNewIndexTimer = newIndex;
            mIsForMaxTimer = isForMax;
            mMinPicker = minimumPicker;
            mMaxPicker = maximumPicker;
        }

        @Override
        public void run() {
            ensureValuesLabels(mMinPicker, mMaxPicker, mNewIndexTimer, mIsForMaxTimer);
            mReadyForApply = true;
        }
    }

    /**
     * Bundle keys for the factory arguments; each key is the constant's own name.
     */
    public enum ArgumentKey {
        CODE,
        VALUE,
        VALUE_MIN,
        VALUE_MAX,
        GROUP;

        private final String key;

        ArgumentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Receives the selected positions of the min and max wheels, not their label values.
     */
    public interface OnValueSetListener {
        void onValueChanged(int min, int max);
    }
}
