/*
 * Shows a lookup-list search criterion as a read-only text field. Tapping it asks the host
 * activity to open the lookup list for the criterion, and the field shows the activity's formatted
 * selection. onCreate reads the code and lookup type from the arguments. onCreateView builds a
 * view only for SEARCH_MAIN_TOP_FIELD and throws for any other type, resolving the criterion and
 * setting a hint built from its label. notifyRefreshNeeded re-runs setValue once the view exists.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.SearchFieldLookupFragBinding;
import com.alsavia.ui.search.SearchMainCriteriaFragment.OnSearchMainFragmentEventListener;

import java.util.ArrayList;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class SearchFieldLookupFragment extends Fragment implements SearchCriteriaFragment {

    private String mCode;
    private SearchCriterion mSearchCriterion;
    private TextInputLayout mTextInputLayout;
    private TextInputEditText mTextInputEditText;
    private LookupSearchType mLookupSearchType;
    private OnSearchMainFragmentEventListener mListenerActivity;

    /**
     * Creates a new instance
     *
     * @param code Criterion code
     * @param lookupType {@link LookupSearchType}
     *
     * @return a new instance
     */
    public static SearchFieldLookupFragment newInstance(final String code, final LookupSearchType lookupType) {
        SearchFieldLookupFragment searchFieldLookupFragment = new SearchFieldLookupFragment();
        // The capacity of 3 is only a hint; two entries are stored.
        Bundle args = new Bundle(3);
        args.putString(ArgumentKey.CODE.getKey(), code);
        // The enum is stored by its constant name and read back with valueOf in onCreate.
        args.putString(ArgumentKey.LOOKUP_TYPE.getKey(), lookupType.name());
        searchFieldLookupFragment.setArguments(args);

        return searchFieldLookupFragment;
    }

    /**
     * Gets the keys of allowed arguments.
     */
    public enum ArgumentKey {
        CODE("c"),
        LOOKUP_TYPE("lt"),
        ;

        private final String key;

        ArgumentKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    public SearchFieldLookupFragment() {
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
            throw new ClassCastException(context.toString() + " must implement OnSearchFragmentEventListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get an instance of arguments and store the values from it
        final Bundle args = requireArguments();
        this.mCode = args.getString(ArgumentKey.CODE.getKey());
        // valueOf throws if the stored name matches no LookupSearchType constant.
        this.mLookupSearchType = LookupSearchType.valueOf(args.getString(ArgumentKey.LOOKUP_TYPE.getKey()));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Only SEARCH_MAIN_TOP_FIELD is handled, and every other lookup type ends in the exception
        // below.
        switch (this.mLookupSearchType) {
            case SEARCH_MAIN_TOP_FIELD:
                SearchFieldLookupFragBinding binding = SearchFieldLookupFragBinding.inflate(inflater, container, false);
                View view = binding.getRoot();

                mTextInputEditText = view.findViewById(R.id.textInputEditText);
                this.mTextInputLayout = view.findViewById(R.id.textInputLayout);

                // mSearchCriterion is assigned only here, so setValue and the click listener both
                // rely on onCreateView having run first.
                this.mSearchCriterion = DefaultApp.getMainSearchCriteria(this.mCode);

                this.mTextInputEditText.setFocusable(false);
                // Together with disabled focus, TYPE_NULL keeps the keyboard from opening, so a
                // tap only triggers the lookup list.
                this.mTextInputEditText.setInputType(InputType.TYPE_NULL);
                this.mTextInputEditText.setOnClickListener(v -> mListenerActivity.showLookupList(mSearchCriterion));

                // getValue resolves the injected interactor right away, because it is used once
                // while the hint is built.
                final GetCurrentLanguageInteractor getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class).getValue();
                // The criterion label fills search_lookup_hint, and it is lowercased when the
                // current language key equals "fr" ignoring case, so a label "Type" becomes
                // "type".
                this.mTextInputLayout.setHint(getString(R.string.search_lookup_hint,
                        Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.execute().getKey()) ?
                                this.mSearchCriterion.getBaseSearchCriterionData().getLabel().toLowerCase() :
                                this.mSearchCriterion.getBaseSearchCriterionData().getLabel()));

                setValue();
                return view;
            default:
                throw new UnsupportedOperationException("Invalid lookup search type:" + this.mLookupSearchType);

        }
    }

    /**
     * Sets the value of the TextInputEditText
     */
    private void setValue() {
        // The selection is read by the criterion's base data code rather than by mCode, and the
        // activity must return a non-null list.
        ArrayList<String> listValue = mListenerActivity.getExtraSearchCriteriaListValue(this.mSearchCriterion.getBaseSearchCriterionData().getCode());
        // Any non-empty selection shows the activity's formatted text in Subtitle2, while an empty
        // list clears the text and falls back to Body2.
        if (listValue.size() >= 1) {
            this.mTextInputEditText.setText(mListenerActivity.getFormattedExtraSearchCriteriaListValue(this.mSearchCriterion));
            this.mTextInputEditText.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
        } else {
            this.mTextInputEditText.setText(null);
            this.mTextInputEditText.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
        }
    }

    @Override
    public void notifyRefreshNeeded() {
        // The field is null until onCreateView runs, so refresh requests that come earlier do
        // nothing.
        if (mTextInputEditText != null) {
            setValue();
        }
    }
}
