/*
 * Serves reference lists and labels from memory and goes to DatabaseHelper only on a miss. Every
 * getter runs under the instance lock and follows the same steps: it looks up the cached value,
 * treats null or empty as a miss, queries the database and stores the result. Keyed values live in
 * maps: criteria per group, areas per city, and labels per key. Whole-table lists live in single
 * fields. clearCache resets both kinds. getInstance returns null until initInstance has run, so
 * initInstance must be called before any getter.
 */
package com.alsavia.ui.common;

import com.quanelor.data.city.CityKey;
import com.quanelor.data.city.area.Area;
import com.quanelor.data.listing.listingcategory.ListingCategory;
import com.quanelor.data.listing.listingcategory.ListingType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.alsavia.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of the reference values that DatabaseHelper stores: search criteria, areas,
 * listing types and categories, city and area labels. Each value is read from the database on first
 * use and kept until clearCache or clearRefValues; an empty result is not kept, so values saved
 * later are read then. Initialise with initInstance after DatabaseHelper.
 */
public class CacheHelper {

    /**
     * Process-wide instance. It stays null until initInstance runs, and getInstance hands back
     * whatever is here, null included.
     */
    private static CacheHelper mInstance = null;

    /**
     * Criteria list per group. An entry holding an empty list counts as missing, so that group is
     * queried again on its next read.
     */
    private final Map<SearchCriterionGroup, ArrayList<SearchCriterion>> mSearchCriteria = new HashMap<>();
    private final Map<String, ArrayList<Area>> mAreasByCity = new HashMap<>();
    private final Map<String, String> mCityLabels = new HashMap<>();
    private final Map<String, String> mAreaLabels = new HashMap<>();
    /**
     * Whole-table lists kept in plain fields. Null means not loaded yet, and clearCache sets them
     * back to null.
     */
    private ArrayList<Area> mAreas = null;
    private ArrayList<ListingType> mListingTypes = null;
    private List<ListingCategory> mListingCategories = null;

    private CacheHelper() {
    }

    /**
     * Creates the instance only the first time. Later calls keep the existing instance and its
     * cached values.
     */
    public static void initInstance() {
        if (mInstance == null) {
            mInstance = new CacheHelper();
        }
    }

    public static synchronized CacheHelper getInstance() {
        return mInstance;
    }

    /**
     * The three group getters share getSearchCriteria, so each group is cached under its own key
     * and read from the database on its own.
     */
    public List<SearchCriterion> getMainSearchCriteria() {
        return getSearchCriteria(SearchCriterionGroup.SEARCH_MAIN_TOP_FIELD);
    }

    public List<SearchCriterion> getMainBottomSearchCriteria() {
        return getSearchCriteria(SearchCriterionGroup.SEARCH_MAIN_BOTTOM_FIELD);
    }

    public List<SearchCriterion> getAdvancedSearchCriteria() {
        return getSearchCriteria(SearchCriterionGroup.SEARCH_ADVANCED_FIELD);
    }

    /**
     * Runs under the instance lock like the other getters, so the lookup and the write after a
     * miss happen as one step. Callers get the same list object that is held in the map.
     */
    private synchronized ArrayList<SearchCriterion> getSearchCriteria(SearchCriterionGroup group) {
        ArrayList<SearchCriterion> criteria = mSearchCriteria.get(group);
        // An empty list is treated like a miss. If the database had no rows for the group, the
        // next call asks again, so criteria saved after a first empty read show up then.
        if (criteria == null || criteria.isEmpty()) {
            criteria = DatabaseHelper.getInstance().getSearchCriteria(group);
            mSearchCriteria.put(group, criteria);
        }
        return criteria;
    }

    public synchronized ArrayList<Area> getAreas() {
        if (mAreas == null || mAreas.isEmpty()) {
            mAreas = DatabaseHelper.getInstance().getAllAreas();
        }
        return mAreas;
    }

    /**
     * Keyed by the raw city string, which is wrapped in a CityKey only for the query. The map
     * compares strings exactly, so "paris" and "Paris" get separate entries.
     */
    public synchronized ArrayList<Area> getAreasForCity(String city) {
        ArrayList<Area> areas = mAreasByCity.get(city);
        if (areas == null || areas.isEmpty()) {
            areas = DatabaseHelper.getInstance().getAllAreasByCity(new CityKey(city));
            mAreasByCity.put(city, areas);
        }
        return areas;
    }

    public synchronized ArrayList<ListingType> getListingTypes() {
        if (mListingTypes == null || mListingTypes.isEmpty()) {
            mListingTypes = DatabaseHelper.getInstance().getAllListingTypes();
        }
        return mListingTypes;
    }

    public synchronized List<ListingCategory> getListingCategories() {
        if (mListingCategories == null || mListingCategories.isEmpty()) {
            mListingCategories = DatabaseHelper.getInstance().getAllListingCategories();
        }
        return mListingCategories;
    }

    /**
     * @return the city label, or an empty string for an unknown city
     */
    public synchronized String getCityLabel(String city) {
        String label = mCityLabels.get(city);
        // An empty label is retried on every call. An unknown city, whose label is empty,
        // therefore reaches the database each time it is asked for.
        if (label == null || label.isEmpty()) {
            label = DatabaseHelper.getInstance().getCityLabel(city);
            mCityLabels.put(city, label);
        }
        return label;
    }

    /**
     * @return the area label, or an empty string for an unknown area
     */
    public synchronized String getAreaLabel(String area) {
        String label = mAreaLabels.get(area);
        // Same miss rule as getCityLabel: an empty area label is fetched again on the next call.
        if (label == null || label.isEmpty()) {
            label = DatabaseHelper.getInstance().getAreaLabel(area);
            mAreaLabels.put(area, label);
        }
        return label;
    }

    /**
     * Drops every cached value; the next reads go to the database again.
     */
    public synchronized void clearCache() {
        // The maps are final and are cleared in place. The list fields are set to null, which the
        // getters read as not loaded.
        mSearchCriteria.clear();
        mAreasByCity.clear();
        mCityLabels.clear();
        mAreaLabels.clear();
        mAreas = null;
        mListingTypes = null;
        mListingCategories = null;
    }

    /**
     * Called once the reference values are deleted from the database, so none is served from memory.
     */
    public void clearRefValues() {
        // Delegates to clearCache. This method takes no lock itself; the lock is held inside
        // clearCache.
        clearCache();
    }
}
