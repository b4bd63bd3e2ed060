/*
 * Shows a date search criterion as a read-only text field that opens a date picker dialog when
 * tapped. newInstance packs the code, the criterion type as an int, optional min and max dates and
 * the group into arguments, and onCreate unpacks them into fields. setValue takes the host
 * activity's stored single value, parses it into mDate and shows it as a medium date, or shows an
 * empty field when nothing is stored. The picker receives the code, type, bounds, current date and
 * group, and notifyRefreshNeeded re-reads the stored value once the view exists.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.core.DataUtil;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.R;
import com.alsavia.databinding.SearchFieldDateFragBinding;
import com.alsavia.ui.search.SearchMainCriteriaFragment.OnSearchMainFragmentEventListener;
import com.alsavia.ui.utils.UIUtil;

import java.util.Date;

public class SearchFieldDateFragment extends Fragment implements SearchCriteriaFragment {

    private String mCode;
    private SearchCriterionType mType;
    private Date mDate;
    private Date mMinDate;
    private Date mMaxDate;
    private SearchCriterionGroup mGroup;
    private TextInputLayout mTextInputLayout;
    private TextInputEditText mTextInputEditText;
    private OnSearchMainFragmentEventListener mListenerActivity;

    public static SearchFieldDateFragment newInstance(final String code, final int type, final Date minValue, final Date maxValue, SearchCriterionGroup group) {
        SearchFieldDateFragment searchFieldDateFragment = new SearchFieldDateFragment();
        // The capacity of 5 matches the five entries stored below.
        Bundle args = new Bundle(5);
        args.putString(ArgumentKey.CODE.getKey(), code);
        args.putInt(ArgumentKey.TYPE.getKey(), type);
        // The dates and the group go in as Serializable and are cast back to their types in
        // onCreate.
        args.putSerializable(ArgumentKey.MIN_VALUE.getKey(), minValue);
        args.putSerializable(ArgumentKey.MAX_VALUE.getKey(), maxValue);
        args.putSerializable(ArgumentKey.GROUP.getKey(), group);
        searchFieldDateFragment.setArguments(args);

        return searchFieldDateFragment;
    }

    /**
     * Gets the keys of allowed arguments.
     */
    public enum ArgumentKey {
        CODE,
        TYPE,
        GROUP,
        MIN_VALUE,
        MAX_VALUE,
        ;

        private final String key;

        /**
         * Each key is the constant's own name, so MIN_VALUE is stored under the key "MIN_VALUE".
         */
        ArgumentKey() {
            this.key = name();
        }

        public String getKey() {
            return this.key;
        }
    }

    public SearchFieldDateFragment() {
    }

    /**
     * Attaches the listener activity.
     *
     * @param context context
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            this.mListenerActivity = (OnSearchMainFragmentEventListener) context;
        }
        catch (final ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement " + OnSearchMainFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get an instance of arguments and store the values from it
        final Bundle args = requireArguments();
        this.mCode = args.getString(ArgumentKey.CODE.getKey());
        // The int is turned back into the enum through SearchCriterionType.fromInt; if TYPE were
        // missing, getInt would yield 0.
        this.mType = SearchCriterionType.fromInt(args.getInt(ArgumentKey.TYPE.getKey()));
        this.mMinDate = (Date) args.getSerializable(ArgumentKey.MIN_VALUE.getKey());
        this.mMaxDate = (Date) args.getSerializable(ArgumentKey.MAX_VALUE.getKey());
        this.mGroup = (SearchCriterionGroup) args.getSerializable(ArgumentKey.GROUP.getKey());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SearchFieldDateFragBinding binding = SearchFieldDateFragBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        mTextInputEditText = view.findViewById(R.id.textInputEditText);
        mTextInputLayout = view.findViewById(R.id.textInputLayout);
        // With focus disabled, a tap fires the click listener and opens the picker instead of
        // placing a text cursor.
        this.mTextInputEditText.setFocusable(false);

        this.mTextInputEditText.setOnClickListener(v -> showDatePickerDialog());

        setValue();

        return view;
    }

    /**
     * Sets the value of the TextInputEditText
     */
    private void setValue() {
        String valueString = this.mListenerActivity.getExtraSearchCriteriaSingleValue(this.mCode);
        // mDate is cleared first, so an empty stored value leaves it null instead of keeping an
        // earlier date.
        this.mDate = null;
        if (!DataUtil.isEmpty(valueString)) {
            this.mDate = RemoteServiceUtil.parseDate(valueString);
        }

        String date = "";
        if (this.mDate != null) {
            date = UIUtil.formatMediumDate(this.mDate, getActivity());
        }

        mTextInputEditText.setText(date);
        // The empty field uses the Body2 appearance, and a shown date switches to Subtitle2.
        mTextInputEditText.setTextAppearance(getContext(), TextUtils.isEmpty(date) ? R.style.TextAppearance_MaterialComponents_Body2 : R.style.TextAppearance_MaterialComponents_Subtitle2);
    }

    /**
     * Shows the date picker dialog
     */
    public void showDatePickerDialog() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // mDate is passed as the current date and is null when no value is stored; the dialog is
        // shown with its class name as the tag.
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(new DatePickerDialogFragment(), this.mCode, this.mType, this.mMinDate, this.mMaxDate, this.mDate, this.mGroup);
        datePickerDialogFragment.show(fm, DatePickerDialogFragment.class.getName());
    }

    @Override
    public void notifyRefreshNeeded() {
        // The field is null until onCreateView runs, and setValue writes to it, so earlier refresh
        // requests are skipped.
        if (mTextInputEditText != null) {
            setValue();
        }
    }
}
