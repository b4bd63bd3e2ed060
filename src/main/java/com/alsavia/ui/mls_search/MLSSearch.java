/*
 * Activity form with ten text fields for MLS numbers that opens search results for whichever
 * fields are filled. The fields are gathered into one ordered list, which search, save, load and
 * clear all walk. Entries are saved to settings as one comma-joined string when the screen stops
 * and before each search, and restored into the fields on creation. A search with no entries shows
 * a toast; otherwise it logs a tracker event and starts SearchResultsActivity with the numbers
 * under the NO_MLS key and MLS view mode.
 */
package com.alsavia.ui.mls_search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.tracker.SearchTypeTrackerEvent;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.search.results.SearchResultsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MLSSearch extends BaseAppCompatActivity
{

    /**
     * Used both to join fields in savePreferences and to split the stored string in
     * loadPreferences, so both sides must keep the same value.
     */
    private static final String MLS_NUMBER_SEPARATOR = ",";
    /**
     * savePreferences indexes mlsNumbers from 0 up to this value, so it must not exceed the ten
     * fields added in setUpMlsNumbers.
     */
    private static final int NUMBER_MLS_SEARCH_FIELDS = 10;
    /**
     * Ordered list of the ten fields, index 0 being the first; built once in setUpMlsNumbers.
     */
    private ArrayList<TextInputEditText> mlsNumbers;

    TextInputEditText mlsNumber1TextInputEditText;
    TextInputEditText mlsNumber2TextInputEditText;
    TextInputEditText mlsNumber3TextInputEditText;
    TextInputEditText mlsNumber4TextInputEditText;
    TextInputEditText mlsNumber5TextInputEditText;
    TextInputEditText mlsNumber6TextInputEditText;
    TextInputEditText mlsNumber7TextInputEditText;
    TextInputEditText mlsNumber8TextInputEditText;
    TextInputEditText mlsNumber9TextInputEditText;
    TextInputEditText mlsNumber10TextInputEditText;


    @Override
    protected int getActivityLayout() {
        return R.layout.mls_search_main;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.mls_search_title);

        //get widgets
        LinearLayout mlsNumbersLinearLayout = findViewById(R.id.mls_numbers);

        mlsNumber1TextInputEditText = findViewById(R.id.mlsNumber1TextInputEditText);
        mlsNumber2TextInputEditText = findViewById(R.id.mlsNumber2TextInputEditText);
        mlsNumber3TextInputEditText = findViewById(R.id.mlsNumber3TextInputEditText);
        mlsNumber4TextInputEditText = findViewById(R.id.mlsNumber4TextInputEditText);
        mlsNumber5TextInputEditText = findViewById(R.id.mlsNumber5TextInputEditText);
        mlsNumber6TextInputEditText = findViewById(R.id.mlsNumber6TextInputEditText);
        mlsNumber7TextInputEditText = findViewById(R.id.mlsNumber7TextInputEditText);
        mlsNumber8TextInputEditText = findViewById(R.id.mlsNumber8TextInputEditText);
        mlsNumber9TextInputEditText = findViewById(R.id.mlsNumber9TextInputEditText);
        mlsNumber10TextInputEditText = findViewById(R.id.mlsNumber10TextInputEditText);

        //set listener
        Button resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(v -> clearSearch());

        Button searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(v -> search());

        // Order matters: setUpMlsNumbers must run after the findViewById calls or the list would
        // hold nulls, and loadPreferences indexes that list.
        setUpMlsNumbers();
        loadPreferences();
    }


    @Override
    protected void onResume() {
        super.onResume();
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.MLS_SEARCH_FORM.getScreenName());
    }

    @Override
    protected void onStop() {
        // Saving here keeps the typed numbers when the user leaves without searching.
        savePreferences();
        super.onStop();
    }

    private void savePreferences() {
        String value = "";
        // Blank fields are skipped, so gaps close up: fields "A", "", " B " are saved as "A,B".
        for (int i = 0; i < NUMBER_MLS_SEARCH_FIELDS; i++) {
            String text = mlsNumbers.get(i).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // The separator goes only between entries, never before the first or after the
                // last.
                if (!TextUtils.isEmpty(value)) {
                    value += MLS_NUMBER_SEPARATOR;
                }
                value += text;
            }
        }
        SettingsHelper.saveMLSNumbers(value);
    }

    private void loadPreferences() {
        String value = SettingsHelper.getMLSNumbers();

        int i = 0;
        // Brackets are removed before splitting, so a stored "[A,B]" loads as A and B.
        value = value.replaceAll("[\\[\\]]", ""); // strip any square brackets
        // Empty segments are skipped and i advances only on a filled one, so restored values fill
        // the fields from the first onward.
        for (String val : value.split(MLS_NUMBER_SEPARATOR)) {
            if (val != null && !TextUtils.isEmpty(val.trim())) {
                mlsNumbers.get(i).setText(val);
                i++;
            }
        }
    }

    public void setUpMlsNumbers() {
        mlsNumbers = new ArrayList<>();
        // Arrays.asList takes the field references as they are at this moment, so this must follow
        // the view lookups.
        List<TextInputEditText> mlsEditFields = Arrays.asList(mlsNumber1TextInputEditText, mlsNumber2TextInputEditText, mlsNumber3TextInputEditText, mlsNumber4TextInputEditText, mlsNumber5TextInputEditText, mlsNumber6TextInputEditText, mlsNumber7TextInputEditText, mlsNumber8TextInputEditText, mlsNumber9TextInputEditText, mlsNumber10TextInputEditText);

        mlsNumbers.addAll(mlsEditFields);
    }

    private void search() {
        // The current entries are saved before leaving so they reappear when the user comes back.
        savePreferences();
        List<String> mlsNumberList = new ArrayList<>();

        for (TextInputEditText editText : mlsNumbers) {
            final String value = editText.getText().toString().trim();
            if (value.length() > 0) {
                mlsNumberList.add(value);
            }
        }

        // Every collected value is already trimmed and non-empty, so a form of only spaces counts
        // as empty and shows the toast.
        if (mlsNumberList.size() > 0) {

            logSearchEvent();

            HashMap<String, Object> searchCriteria = new HashMap<>();
            // The criteria map holds the whole list under the NO_MLS key, and the mode extra marks
            // the results as an MLS search.
            searchCriteria.put(GetListingsCommon.RequestKey.NO_MLS.getKey(), mlsNumberList);
            Intent results = new Intent(this, SearchResultsActivity.class);
            results.putExtra(SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.getKey(), searchCriteria);
            results.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.getKey(), SearchMode.MLS);
            startActivity(results);
        } else {
            AppToast.makeText(this, R.string.mls_search_error_no_mls, Toast.LENGTH_SHORT).show();
        }
    }

    private void logSearchEvent() {
        // Log the search event
        DefaultApp.getTrackerController().onSearchEvent(SearchTypeTrackerEvent.MLS);
    }

    /**
     * Empties every field and the stored value, then moves focus to the first field.
     */
    private void clearSearch() {
        for (TextInputEditText textView : mlsNumbers) {
            textView.setText(null);
        }
        SettingsHelper.clearMLSNumbers();
        mlsNumbers.get(0).requestFocus();
    }
}
