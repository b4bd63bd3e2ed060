/*
 * Shows two linked lookup fields, municipality and area, both backed by app-wide criteria, and
 * each opens the host activity's lookup list when tapped. onCreateView binds the layout, fetches
 * both criteria, injects the label and language interactors, sets the hints and then fills the
 * values. Each hint is taken from a configurable app label when one is present, and otherwise from
 * a string resource wrapped around the criterion label. The area field is visible only when
 * exactly one city is selected and the local database counts at least one area for it.
 * notifyRefreshNeeded refreshes both values and the area visibility.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelKey;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.databinding.SearchFieldMunicipalityFragBinding;
import com.alsavia.ui.search.SearchMainCriteriaFragment.OnSearchMainFragmentEventListener;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchFieldMunicipalityFragment extends Fragment implements SearchCriteriaFragment {

    private SearchFieldMunicipalityFragBinding binding;
    private SearchCriterion mCitiesSearchCriterion;
    private SearchCriterion mAreasSearchCriterion;
    private OnSearchMainFragmentEventListener mListenerActivity;
    /**
     * These are lazy Koin handles, and the hint methods resolve the interactors through getValue
     * when they first use them.
     */
    private Lazy<GetAppLabelInteractor> getAppLabelInteractor;
    private Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor;

    /**
     * Takes no arguments, because both criteria come from DefaultApp when the view is built.
     */
    public static SearchFieldMunicipalityFragment newInstance() {
        return new SearchFieldMunicipalityFragment();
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
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = SearchFieldMunicipalityFragBinding.inflate(inflater, container, false);

        // The criteria are fetched here, not in onCreate, so the click listeners and hints below
        // depend on this step running first.
        this.mCitiesSearchCriterion = DefaultApp.getCitiesSearchCriterion();
        this.mAreasSearchCriterion = DefaultApp.getAreasSearchCriterion();
        // Injection must come before the init calls, since setting the hints calls getValue on
        // these handles.
        this.getAppLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class);
        this.getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);

        // Hints and listeners are set up before the values are filled, and setAreaValues also
        // decides whether the area field is visible.
        initMunicipalityTextInput();
        initAreaTextInput();

        setMunicipalityValues();
        setAreaValues();

        return binding.getRoot();
    }

    private void initMunicipalityTextInput() {
        this.binding.municipalityTextInputEditText.setFocusable(false);
        // Together with disabled focus, TYPE_NULL keeps the keyboard away, so a tap only opens the
        // cities lookup list.
        this.binding.municipalityTextInputEditText.setInputType(InputType.TYPE_NULL);
        this.binding.municipalityTextInputEditText.setOnClickListener(v -> mListenerActivity.showLookupList(mCitiesSearchCriterion));

        setMunicipalityHint();
    }

    private void initAreaTextInput() {
        this.binding.areaTextInputEditText.setFocusable(false);
        this.binding.areaTextInputEditText.setInputType(InputType.TYPE_NULL);
        this.binding.areaTextInputEditText.setOnClickListener(v -> mListenerActivity.showLookupList(mAreasSearchCriterion));

        setAreaHint();
    }

    private void setMunicipalityHint() {
        // A non-empty configured label is used as the hint unchanged, and an empty one selects the
        // fallback below.
        final String municipalityHint = DataUtil.getValueOrEmpty(getAppLabelInteractor.getValue().execute(LabelKey.MUNICIPALITY_HINT).getLabel());

        // The fallback wraps the cities criterion label in search_cities_hint and lowercases it
        // when the language key is "fr" ignoring case, so a label "Cities" becomes "cities".
        final String hint = TextUtils.isEmpty(municipalityHint)
                ? this.getString(R.string.search_cities_hint, Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()) ?
                this.mCitiesSearchCriterion.getBaseSearchCriterionData().getLabel().toLowerCase() :
                this.mCitiesSearchCriterion.getBaseSearchCriterionData().getLabel())
                : municipalityHint;

        this.binding.municipalityTextInputLayout.setHint(hint);
    }

    private void setAreaHint() {
        final String areaHint = DataUtil.getValueOrEmpty(getAppLabelInteractor.getValue().execute(LabelKey.AREA_HINT).getLabel());

        // The same rule applies as for the municipality hint, this time with the AREA_HINT label
        // and search_areas_hint around the areas criterion label.
        final String hint = TextUtils.isEmpty(areaHint)
                ? this.getString(R.string.search_areas_hint, Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()) ?
                this.mAreasSearchCriterion.getBaseSearchCriterionData().getLabel().toLowerCase() :
                this.mAreasSearchCriterion.getBaseSearchCriterionData().getLabel())
                : areaHint;

        this.binding.areaTextInputLayout.setHint(hint);
    }

    /**
     * Sets the municipality values
     */
    private void setMunicipalityValues() {
        String formattedValue = mListenerActivity.getFormattedSearchCriteriaListValue(mCitiesSearchCriterion);
        this.binding.municipalityTextInputEditText.setText(formattedValue);
        // An empty formatted value uses Body2, and any selection shows in Subtitle2.
        this.binding.municipalityTextInputEditText.setTextAppearance(getContext(), TextUtils.isEmpty(formattedValue) ? R.style.TextAppearance_MaterialComponents_Body2 : R.style.TextAppearance_MaterialComponents_Subtitle2);
    }

    /**
     * Sets the area values
     */
    private void setAreaValues() {
        // Visibility is recomputed on every fill, so the area field shows or hides as the city
        // selection changes.
        setAreaVisibility();

        String formattedValue = mListenerActivity.getFormattedSearchCriteriaListValue(mAreasSearchCriterion);
        this.binding.areaTextInputEditText.setText(formattedValue);
        this.binding.areaTextInputEditText.setTextAppearance(getContext(), TextUtils.isEmpty(formattedValue) ? R.style.TextAppearance_MaterialComponents_Body2 : R.style.TextAppearance_MaterialComponents_Subtitle2);
    }

    /**
     * Sets the area text input visibility
     */
    private void setAreaVisibility() {
        boolean isVisible = false;
        // This reads the plain criteria values stored under the cities criterion code, not the
        // extra criteria values the other fields use.
        ArrayList<String> citiesValues = mListenerActivity.getSearchCriteriaListValue(this.mCitiesSearchCriterion.getBaseSearchCriterionData().getCode());
        if (citiesValues != null && citiesValues.size() > 0) {
            // Only the values returned by getSelectedCityValues count; for example, two selected
            // cities keep the area field hidden even when both have areas.
            ArrayList<String> selectedCityValues = UIUtil.getSelectedCityValues(citiesValues);
            if (selectedCityValues.size() == 1) {
                // The area count for the single selected city comes from the local database, and a
                // count of zero keeps the field hidden.
                int nbAreas = DatabaseHelper.getInstance().getAreaCountForCity(selectedCityValues.get(0));
                isVisible = nbAreas > 0;
            }
        }
        // GONE removes the area field from the layout entirely rather than leaving an empty gap.
        this.binding.areaTextInputLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyRefreshNeeded() {
        // binding stays null until onCreateView runs, and both fill methods write through it, so
        // earlier refresh requests are skipped.
        if (binding != null) {
            setMunicipalityValues();
            setAreaValues();
        }
    }
}
