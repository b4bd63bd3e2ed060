/*
 * Searches by map over downtown, checks the result rows and their price-change fields, saves the
 * search, runs it again from the saved searches list and deletes it in selection mode. It also
 * holds helpers that other map tests share: openMap reaches the tab's GoogleMap, map pulls it out
 * of a MapView by reflection, and byId collects views by id in tree order.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.savedsearch.SavedSearchActivity;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map tab searches the area it shows; that search is saved, listed, run again and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theMapSearchesItsVisibleAreaAndTheSearchIsSavedRunAndDeleted() throws Exception {
        // Downtown Montreal, about 9 km across: the board's default view is wider than the search limit.
        openMap(app);
        // moveMap sets the camera and waits for the search, so the result count below belongs to
        // this area.
        app.moveMap(45.515, -73.575, 12);
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 4 results"));
        assertEquals(4, SearchResultsTest.markers(app.current().getWindow().getDecorView()).size());
        // Quebec City's rows are Montreal's bound again: 945 avenue Cartier has no price change, so none of its row shows.
        assertTrue(app.screen(), app.screen().contains("previousPriceTextView: $649,000"));
        // Moving to Quebec City at zoom 13 must carry no price-change views over from the Montreal
        // rows; neither field may show.
        app.moveMap(46.807, -71.229, 13);
        assertTrue(app.screen(), !app.screen().contains("previousPriceTextView") && !app.screen().contains("priceChangeInfoTextView"));
        // Back to downtown so the search saved next is the four-result area.
        app.moveMap(45.515, -73.575, 12);

        app.click("saveSearchButton");
        app.type("dialogTextInputEditText", "Downtown");
        app.click("button1");
        SearchResultsTest.open(app, new Intent(app.current(), SavedSearchActivity.class));
        assertTrue(app.screen(), app.screen().contains("Downtown"));

        // performItemClick on the first row runs that saved search; getChildAt(0) is null if the
        // list has not laid out a row.
        ListView list = (ListView) app.find("savedSearchesList");
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.settle();
        assertTrue(app.screen(), app.current() instanceof SearchResultsActivity);
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 4 results"));
        // The button now reads "Update search", showing that these results are tied to the saved
        // search.
        assertTrue(app.screen(), app.screen().contains("saveSearchButton: Update search"));

        // Delete mode, the row selected, the bar's delete, confirmed.
        app.current().finish();
        app.settle();
        app.click("menu_delete");
        list = (ListView) app.find("savedSearchesList");
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("action_bar_title: 1 selected"));
        List<View> deletes = new ArrayList<>();
        // The id is looked up by name in the app's package because more than one view carries
        // menu_delete.
        byId(app.current().getWindow().getDecorView(), app.find("savedSearchesList").getResources().getIdentifier("menu_delete", "id", "com.alsavia"), deletes);
        deletes.get(0).performClick(); // the selection bar's, which comes before the toolbar's
        app.settle();
        app.click("button1");
        assertTrue(app.screen(), app.screen().contains("No saved search"));
        assertTrue(app.screen(), !app.screen().contains("Downtown"));
    }

    /**
     * Collects every view with the id in depth-first pre-order: a parent comes before its children
     * and earlier siblings before later ones, and that order decides which view lands at index 0.
     */
    static void byId(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byId(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The Map search tab (past what shows over it first), and its map. */
    static GoogleMap openMap(AppDriver app) throws Exception {
        // Presses back at most once, so only a single screen shown over the tab is dismissed;
        // nothing is pressed if MainActivity is already current.
        app.clickText("Map search");
        if (!(app.current() instanceof MainActivity)) app.back();
        return map(app.current().getWindow().getDecorView());
    }

    /**
     * Reads MapView's private field "map" by reflection, so it needs MapView to declare a field
     * with that name; getDeclaredField throws NoSuchFieldException otherwise. Returns the first
     * map found depth-first, or null.
     */
    static GoogleMap map(View v) throws Exception {
        if (v instanceof MapView) {
            Field f = MapView.class.getDeclaredField("map");
            f.setAccessible(true);
            return (GoogleMap) f.get(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GoogleMap m = map(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }
}
