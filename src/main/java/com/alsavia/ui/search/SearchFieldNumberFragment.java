/*
 * Shows a numeric search criterion as a read-only Material text field whose tap opens a number
 * picker dialog instead of the keyboard. The criterion code comes from the fragment arguments in
 * onCreate, and the criterion definition is looked up from DefaultApp by that code. The host
 * activity, bound in onAttach, supplies the stored value and, for list criteria, its formatted
 * label. setValue fills the hint, text and text style from these sources when the view is created,
 * and again on notifyRefreshNeeded while a view exists.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.SearchFieldNumberFragBinding;

import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchFieldNumberFragment extends Fragment implements SearchCriteriaFragment {

    private SearchMainCriteriaFragment.OnSearchMainFragmentEventListener mListenerActivity;
    private TextInputLayout mTextInputLayout;
    private TextInputEditText mTextInputEditText;
    /**
     * Last text shown in the field, which for list criteria is the formatted item value rather
     * than the raw stored one; it is handed to the number picker when the field is clicked.
     */
    private String mValue;

    private String mCode;

    public enum ArgumentKey {
        CODE;

        private final String key;

        ArgumentKey() {
            // The key is the constant's own name, so CODE is stored in the bundle under "CODE".
            this.key = this.name();
        }

        public String getKey() {
            return key;
        }
    }

    public static SearchFieldNumberFragment newInstance(String code) {
        SearchFieldNumberFragment fragment = new SearchFieldNumberFragment();

        Bundle args = new Bundle(1);
        args.putString(ArgumentKey.CODE.getKey(), code);
        fragment.setArguments(args);

        return fragment;
    }

    public SearchFieldNumberFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement the listener, otherwise attaching fails with a
            // ClassCastException that names the missing interface.
            mListenerActivity = (SearchMainCriteriaFragment.OnSearchMainFragmentEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + SearchMainCriteriaFragment.OnSearchMainFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        // mCode must be set before onCreateView, because setValue looks up both the stored value
        // and the criterion definition by it.
        mCode = args.getString(ArgumentKey.CODE.getKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchFieldNumberFragBinding binding = SearchFieldNumberFragBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        mTextInputLayout = rootView.findViewById(R.id.textInputLayout);
        mTextInputEditText = rootView.findViewById(R.id.textInputEditText);

        // The field cannot take focus, so the keyboard never opens and the dialog is the only way
        // to change the value.
        mTextInputEditText.setFocusable(false);
        mTextInputEditText.setOnClickListener(v -> showNumberPickerDialog());

        setValue();

        return rootView;
    }

    /**
     * Set the text and hint for the numeric input widget
     * Called when the view is created and by {@link #notifyRefreshNeeded()}
     */
    private void setValue() {
        // Raw stored value for this criterion; it may be empty, which the isEmpty checks below
        // handle.
        mValue = mListenerActivity.getExtraSearchCriteriaSingleValue(mCode);

        SearchCriterion searchCriterion = DefaultApp.getMainSearchCriteria(mCode);

        // Koin returns a Lazy, and the interactor is only resolved when getValue is called in the
        // hint line.
        Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        // The label is lowercased in the hint when the current language is French
        mTextInputLayout.setHint(getString(R.string.search_number_hint, Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()) ? searchCriterion.getBaseSearchCriterionData().getLabel().toLowerCase() : searchCriterion.getBaseSearchCriterionData().getLabel()));

        // The raw value is replaced only when the criterion has list items and a value is set;
        // with no items, or with an empty value, the raw text is kept.
        if (searchCriterion.getBaseSearchCriterionData().getItems().size() > 0 && !TextUtils.isEmpty(mValue)) {
            // For a list criterion, display the formatted value of the selected item
            mValue = mListenerActivity.getFormattedExtraSearchCriteriaListValue(searchCriterion);
        }

        mTextInputEditText.setText(mValue);

        // Uses Body2 for an empty field and Subtitle2 for a filled one, judged on mValue after any
        // list formatting.
        mTextInputEditText.setTextAppearance(getContext(), TextUtils.isEmpty(mValue) ? R.style.TextAppearance_MaterialComponents_Body2 : R.style.TextAppearance_MaterialComponents_Subtitle2);
    }

    public void showNumberPickerDialog() {
        Bundle args = new Bundle(1);

        SearchCriterion searchCriterion = DefaultApp.getMainSearchCriteria(mCode);
        NumberFieldDialogFragment numberPickerDialog = NumberFieldDialogFragment.newInstance(mCode, mValue, searchCriterion.getGroup());
        // The dialog's class name serves as the fragment transaction tag.
        numberPickerDialog.show(requireActivity().getSupportFragmentManager(), NumberFieldDialogFragment.class.getName());
    }

    @Override
    public void notifyRefreshNeeded() {
        // Refresh only while the view exists, because mTextInputLayout and mTextInputEditText are only set
        // in onCreateView.
        if (getView() != null) {
            setValue();
        }
    }
}
