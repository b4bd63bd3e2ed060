/*
 * Runs searches by MLS number from the home screen and checks the results list, the map markers,
 * the sort control and Back handling. The searchMls helper fills one number field per number given
 * and submits. The static helpers open and markers are also used by other test classes: open
 * starts a screen from an intent, and markers collects the pins from a view tree.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.mls_search.MLSSearch;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search by MLS numbers shows its listings on the list and the map; sorting reorders them; Back
 * closes a listing opened from them, then leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Opens a screen with the intent the app builds for it. */
    static void open(AppDriver app, Intent intent) {
        // Starts the activity from the current one, as the app itself would, and then settles, so
        // the new screen is current when this returns.
        app.current().startActivity(intent);
        app.settle();
    }

    private void searchMls(String... numbers) {
        app.clickText("MLS number search");
        // The i-th number goes into field mlsNumber(i+1); for example, two numbers fill mlsNumber1
        // and mlsNumber2. The form must have a field for every number passed.
        for (int i = 0; i < numbers.length; i++) app.type("mlsNumber" + (i + 1) + "TextInputEditText", numbers[i]);
        app.click("searchButton");
    }

    @Test
    public void mlsSearchShowsItsListingsOnListAndMapAndSortReordersThem() throws Exception {
        searchMls("21345003", "21345001");
        String screen = app.screen();
        assertTrue(screen, screen.contains("searchResultStatusTextView: 2 results"));
        // In the default order the lower price comes first in the dump.
        assertTrue(screen, screen.indexOf("$489,000") < screen.indexOf("$615,000"));
        // The newline ties the type line directly to the price line, so both belong to the same
        // row.
        assertTrue(screen, screen.contains("listingTypeTextView: Apartment\npriceTextView: $489,000") && screen.contains("numberOfBedroomsTextView: 2\n"));
        // One marker per listing: two results give two pins.
        assertEquals(2, markers(app.current().getWindow().getDecorView()).size());

        app.click("sortByLayout");
        ((NumberPicker) app.find("sortFilterDirectionPicker")).setValue(1);
        app.click("button1");
        screen = app.screen();
        assertTrue(screen, screen.contains("Highest first"));
        // After the sort the higher price comes first, the reverse of the check above.
        assertTrue(screen, screen.indexOf("$615,000") < screen.indexOf("$489,000"));

        // A listing opened from the results closes with Back; Back then leaves the results.
        app.clickText("4510 rue Saint-Denis, #3");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 4510 rue Saint-Denis"));
        app.back();
        assertTrue(app.current() instanceof SearchResultsActivity);
        // The first Back only hides the listing's bottom sheet, and the results activity stays
        // current.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(app.find("bottomSheet")).getState());
        app.back();
        // The second Back leaves the results screen itself.
        assertFalse(app.screen(), app.current() instanceof SearchResultsActivity);
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        searchMls("99999999");
        String screen = app.screen();
        // A number with no listing gives a count of 0 and the no-result view.
        assertTrue(screen, screen.contains("searchResultStatusTextView: 0 result"));
        assertTrue(screen, screen.contains("noResultTextView"));
    }

    /** The markers the map shows (the maps stand-in keeps them on its map). */
    static List<Marker> markers(View v) throws Exception {
        List<Marker> found = new ArrayList<>();
        if (v instanceof MapView) {
            Field f = MapView.class.getDeclaredField("map");
            f.setAccessible(true);
            Object map = f.get(v);
            Field m = map.getClass().getDeclaredField("markers");
            m.setAccessible(true);
            for (Object o : (List<?>) m.get(map)) found.add((Marker) o);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(markers(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }
}
