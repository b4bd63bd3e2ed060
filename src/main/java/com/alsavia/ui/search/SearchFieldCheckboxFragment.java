/*
 * Shows one on/off search criterion as a toggle button tied to the host activity's stored criteria
 * values. The criterion code travels in the fragment arguments. onCreate reads the code and
 * resolves the criterion, onCreateView builds the button and sets its state from the activity, and
 * each toggle reports back to the activity. The host must implement
 * OnSearchMainFragmentEventListener, which onAttach checks, and it can call notifyRefreshNeeded to
 * resync the button after values change elsewhere.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.quanelor.data.BinaryValue;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.ui.search.SearchMainCriteriaFragment.OnSearchMainFragmentEventListener;

import java.util.ArrayList;

public class SearchFieldCheckboxFragment extends Fragment implements SearchCriteriaFragment {

    private String mCode;
    private SearchCriterion mSearchCriterion;
    private ToggleButton mToggleButton;
    private OnSearchMainFragmentEventListener mListenerActivity;

    public static SearchFieldCheckboxFragment newInstance(final String code) {
        SearchFieldCheckboxFragment searchFieldCheckboxFragment = new SearchFieldCheckboxFragment();
        // The 3 is only an initial capacity for the bundle; a single entry is stored.
        Bundle args = new Bundle(3);
        args.putString(ArgumentKey.CODE.getKey(), code);
        searchFieldCheckboxFragment.setArguments(args);

        return searchFieldCheckboxFragment;
    }

    /**
     * Gets the keys of allowed arguments.
     */
    public enum ArgumentKey {
        CODE("c"),
        ;

        private final String key;

        ArgumentKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    public SearchFieldCheckboxFragment() {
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
            // The cast makes attaching to a host without the listener fail at once, and the
            // rethrow names the interface the host must implement.
            this.mListenerActivity = (OnSearchMainFragmentEventListener) context;
        }
        catch (final ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement " + OnSearchMainFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get an instance of arguments and store the criterion code from it
        final Bundle args = requireArguments();
        this.mCode = args.getString(ArgumentKey.CODE.getKey());
        // The criterion is resolved from the app-wide main criteria by code because the change
        // listener needs its type.
        this.mSearchCriterion = DefaultApp.getMainSearchCriteria(mCode);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_field_checkbox_frag, container, false);

        this.mToggleButton = view.findViewById(R.id.toggleButton);
        this.mToggleButton.setFocusable(true);

        // The stored state is applied before the change listener is attached, so restoring it does
        // not report a change back to the activity.
        setValue();

        this.mToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ArrayList<String> values = new ArrayList<>();
            // Checked sends a one-element list holding the TRUE key, and unchecked sends null
            // instead of a list.
            values.add(BinaryValue.TRUE.getKey());
            mListenerActivity.onExtraSearchCriteriaValueChanged(mCode, mSearchCriterion.getType(), (isChecked) ? values : null);
        });

        return view;
    }

    /**
     * Sets the checked state of the toggle button
     */
    private void setValue() {
        final String value = mListenerActivity.getExtraSearchCriteriaSingleValue(mCode);
        // Any non-empty stored value counts as checked, whatever its content, and an empty string
        // leaves the button unchecked; the activity must return a non-null string here.
        this.mToggleButton.setChecked(value.length() > 0);
    }

    @Override
    public void notifyRefreshNeeded() {
        // mToggleButton stays null until onCreateView runs, so refresh requests that come earlier
        // are ignored.
        if (mToggleButton != null) {
            setValue();
        }
    }
}
