/*
 * Shows a free-text search criterion as an editable Material text field and reports every edit to
 * the host activity. onCreate reads the criterion code from the arguments and caches the matching
 * criterion definition from DefaultApp. onCreateView attaches a TextWatcher, builds the hint from
 * the criterion label and loads the stored value through setValue. Each change to the text
 * switches the text style and passes the criterion code and type to the listener, together with
 * either a one-element list holding the text or null. notifyRefreshNeeded reloads the stored
 * value, doing nothing while no view has been created.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.alsavia.databinding.SearchFieldTextFragBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchFieldTextFragment extends Fragment implements SearchCriteriaFragment {

    private TextInputEditText mTextInputEditText;
    private TextInputLayout mTextInputLayout;
    private SearchMainCriteriaFragment.OnSearchMainFragmentEventListener mListenerActivity;

    private String mCode;
    private SearchCriterion mSearchCriterion;

    public enum ArgumentKey {
        /**
         * The bundle key is the short string "c", not the constant's name.
         */
        CODE("c");

        private final String key;

        ArgumentKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static SearchFieldTextFragment newInstance(String code) {
        SearchFieldTextFragment fragment = new SearchFieldTextFragment();

        Bundle args = new Bundle(1);
        args.putString(ArgumentKey.CODE.getKey(), code);
        fragment.setArguments(args);

        return fragment;
    }

    public SearchFieldTextFragment() {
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
        mCode = args.getString(ArgumentKey.CODE.getKey());
        // The criterion is resolved once here, because the hint and every watcher callback need
        // its label and type.
        mSearchCriterion = DefaultApp.getMainSearchCriteria(mCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchFieldTextFragBinding binding = SearchFieldTextFragBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        mTextInputEditText = rootView.findViewById(R.id.textInputEditText);
        mTextInputLayout = rootView.findViewById(R.id.textInputLayout);

        // Unlike the numeric field, this one takes focus and plain text input, so the user types
        // the value directly.
        mTextInputEditText.setFocusable(true);
        mTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The watcher is added before setValue runs, so loading the stored text also fires it: the
        // style is set, and the loaded value is reported back to the listener.
        mTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Use a different text appearance for empty and filled fields
                mTextInputEditText.setTextAppearance(getContext(), s.length() == 0 ? R.style.TextAppearance_MaterialComponents_Body2 : R.style.TextAppearance_MaterialComponents_Subtitle2);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is sent as a single-element list, while clearing the field sends
                // null instead of an empty list; for example "ab" sends ["ab"] and "" sends null.
                if (s.length() > 0) {
                    List<String> selectedValues = new ArrayList<>();
                    selectedValues.add(s.toString());
                    mListenerActivity.onExtraSearchCriteriaValueChanged(mCode, mSearchCriterion.getType(), selectedValues);
                } else {
                    mListenerActivity.onExtraSearchCriteriaValueChanged(mCode, mSearchCriterion.getType(), null);
                }
            }
        });

        // Koin returns a Lazy, and the interactor is only resolved when getValue is called in the
        // hint line below.
        Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        // The label is lowercased in the hint when the current language is French
        mTextInputLayout.setHint(getString(R.string.search_text_hint, Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()) ? mSearchCriterion.getBaseSearchCriterionData().getLabel().toLowerCase() : mSearchCriterion.getBaseSearchCriterionData().getLabel()));

        setValue();

        return rootView;
    }

    /**
     * Initialize the text with value from main data store
     * Called when the view is created and by {@link #notifyRefreshNeeded()}
     */
    private void setValue() {
        // The view may not be created yet
        if (mTextInputEditText != null) {
            // Replaces the whole text with the stored value, and through the watcher the new text
            // is reported to the listener again.
            mTextInputEditText.setText(mListenerActivity.getExtraSearchCriteriaSingleValue(mCode));
        }
    }

    @Override
    public void notifyRefreshNeeded() {
        // The update is skipped inside setValue while the edit text has not yet been created.
        setValue();
    }
}
