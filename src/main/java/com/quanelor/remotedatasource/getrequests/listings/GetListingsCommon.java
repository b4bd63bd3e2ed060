package com.quanelor.remotedatasource.getrequests.listings;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.Map;

/**
 * The base asynchronous request for fetching listings
 */
public abstract class GetListingsCommon extends GetRequest {
    /**
     * Name of the array in the response JSON that holds the listings.
     */
    protected static final String JSON_ROOT_ELEMENT = "listings";
    /**
     * Name of the per-listing element carrying the address count, filled only when
     * INCLUDE_ADDRESS_COUNT is sent in full mode.
     */
    protected static final String JSON_ADDRESS_COUNT_ELEMENT = "addressCount";
    /**
     * Request name passed to the parent request; RESPONSE_KEY is derived from it, so renaming it
     * also renames the expected response key.
     */
    protected static final String REQUEST_KEY = "getListings";
    /**
     * Always REQUEST_KEY followed by "Response", here "getListingsResponse".
     */
    protected static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    /**
     * The timeout to wait for the server to reply.
     */
    private static final int REQUEST_TIMEOUT_MS = 30000;

    /**
     * The response holder must not be null, because its listener is read during construction
     * before the parent request exists.
     */
    public GetListingsCommon(final Map<String, Object> criteria, final Response response) {
        // The two nulls are passed through unchanged to GetRequest; only the request name, the
        // criteria and the listener are supplied by this class.
        super(REQUEST_KEY, criteria, null, null, response.getResponseListener());
        // Keeps Volley's default retry count and backoff multiplier and only widens the
        // per-attempt timeout to 30 seconds; with backoff the total wait can exceed 30 seconds.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Get the map of criteria to use to fetch listings.
     *
     * @return The map of criteria to use.
     */
    @Override
    public Map<String, Object> getCriteria() {
        // Overridden without change, so subclasses share the criteria map held by GetRequest.
        return super.getCriteria();
    }

    /**
     * The types of lookup for returning objects.
     */
    public enum LookupType {
        /**
         * Each lookup type is sent by its numeric string key, not by its name or ordinal, so
         * reordering constants does not change what the server receives.
         */
        ID("0"),
        /**
         * Lookup only return a summary of objects.
         */
        SUMMARY("1"),
        /**
         * Lookup return the full objects.
         */
        FULL("2"),
        /**
         * Sends key "3"; new constants need a key the server accepts rather than one derived from
         * their position.
         */
        FULL_2("3");

        /**
         * The value written into the LOOKUP criterion.
         */
        private final String key;

        LookupType(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    /**
     * The possible values for RentalSale.
     */
    public enum RentalSaleValue {
        /**
         * ALL is sent as an empty string, so indexOf("") returns 0 and null returns -1.
         */
        ALL(""),
        RENTAL_ONLY("R"),
        SALE_ONLY("S");

        private final String key;

        RentalSaleValue(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Find the index of the provided rental sale value.
         *
         * @param key the key associated with the rental sale value.
         * @return The index corresponding to the rental sale value, -1 if not found.
         */
        public static int indexOf(final String key) {
            // The index follows declaration order, so it matches ordinal(); reordering the
            // constants changes the indexes callers receive.
            int index = 0;

            for (final RentalSaleValue rentalSaleValue : RentalSaleValue.values()) {
                // Comparison is exact and case-sensitive; "s" does not match SALE_ONLY.
                if (rentalSaleValue.getKey().equals(key)) {
                    return index;
                }

                index++;
            }

            // Returned for unknown keys and for null, because equals on a non-null key never
            // matches null.
            return -1;
        }
    }

    /**
     * The keys to use for extra criterion.
     */
    public enum ExtraCriterionKey {
        /**
         * The code name of the criterion.
         */
        CODE("c"),
        /**
         * The type of for of the criterion(STRING, INTEGER...)
         */
        TYPE("t"),
        /**
         * The values associated to the criterion.
         */
        VALUES("v");

        /**
         * Short key used inside each extra-criterion entry of EXTRA_CRITERIA.
         */
        private final String key;

        ExtraCriterionKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * The keys to use for criteria of the current request.
     */
    public enum RequestKey {

        /**
         * Setup boolean variable to show or hide home owner association active listings. (1 include active listings, 0 not include active listings)
         */
        WITH_HOME_OWNER_ASSOCIATION("with_hoa"),


        /**
         * Random the listings. (1 or 0)
         */
        RANDOM("rndm"),
        /**
         * Filter listings from a date. Date format must use the English short format with "/".(And so can change depending on the country.)
         */
        STATUS_CHANGE_FROM_DATE("frm"),
        /**
         * Get listings with a changed status in every days until now.
         */
        STATUS_CHANGE_FROM_NB_DAYS("frm_d"),
        /**
         * Get listings from a date. Date format must use the English short format with "/".(And so can change depending on the country.)
         */
        LISTING_FROM_DATE("frmcreate"),
        /**
         * Get listings from a creation date in every days until now (Take NB days creation date).
         */
        LISTING_FROM_NB_DAYS("frmcreate_d"),
        /**
         * Filter listings from a date for sale price descrease. Date format must use the English short format with "/".(And so can change depending on the country.)
         */
        PRICE_REDUCTION_FROM_DATE("frmlower"),
        /**
         * Get only listings with a descrease sale price from a date in every days until now .
         */
        PRICE_REDUCTION_FROM_NB_DAYS("frmlower_d"),
        /**
         * Get only listings with an increase sale price from a date in every days until now.
         */
        PRICE_INCREASE_FROM_NB_DAYS("frmhigher_d"),
        /**
         * Get listings without MlsNumber. Request grouping listings of the same MlsNumber. (Like listings from IdxGrid)
         */
        NO_MLS("nmls"),
        /**
         * Specify ids of a listings.
         */
        IDS("ids"),
        /**
         * Get extra information listings. (The functionality of ImageListings JSON string list)
         */
        INCLUDE_EXTRA_INFO("full"),
        /**
         * In full mode, include in each listing the address count of their MLS number.
         */
        INCLUDE_ADDRESS_COUNT("inc_ac"),
        /**
         * Get listings where the agent is listing or selling agent.
         */
        MY_LISTINGS("my"),
        /**
         * Get listings where the agent's team is listing or selling agent.
         */
        MY_TEAM_LISTINGS("my_team"),
        /**
         * The agent identifier in the brokerage to search. Used for MyTeam request.
         */
        AGENT_BOARD_IDS("agbid"),
        /**
         * Filter the listing statuses.
         */
        STATUSES("sl"),

        /**
         * Open House only
         */
        OPEN_HOUSE("oh"),

        // Attributes criteria
        /**
         * List of selected city separated by the "," symbol.
         */
        CITY("ct"),
        /**
         * List of selected area separated by the "," symbol.
         */
        AREA("qua"),
        /**
         * List of selected cities areas separated by the "," symbol, if looking for listings of specific areas and if all the areas for one other city.
         */
        CITY_AREA("ct_qua"),
        /**
         * List of selected street separated by the "," symbol.
         */
        STREET("st"),
        /**
         * List of selected zipCode separated by the "," symbol.
         */
        ZIP_CODE("zip"),
        /**
         * List of selected zipCode to end with separated by the "," symbol.
         */
        ZIP_CODE_ENDS_WITH("rzip"),
        /**
         * List of 3 digits for property types separated by the "," symbol.
         */
        CATEGORY_PROPERTY_TYPE("cat_tp"),
        /**
         * List of Building style types separated by the "," symbol.
         */
        BUILDING_TYPE("bt"),
        /**
         * Minimum number of bedroom.
         */
        NUMBER_BEDROOMS_MIN("nbr"),
        /**
         * Minimum number of bathroom.
         */
        NUMBER_BATHROOMS_MIN("nbb"),
        /**
         * The unit of measurement in the living area criteria.
         */
        AREA_UM("laum"),
        /**
         * Minimum living area.
         */
        LIVING_AREA_MIN("laf"),
        /**
         * Maximum living area.
         */
        LIVING_AREA_MAX("lat"),
        /**
         * Minimum year built.
         */
        YEAR_BUILT_MIN("ybf"),
        /**
         * Maximum year built.
         */
        YEAR_BUILT_MAX("ybt"),
        /**
         * The unit of measurement in the lot area criteria.
         */
        LOT_AREA_UM("lndum"),
        /**
         * Minimum lot square foot.
         */
        LOT_AREA_MIN("lndf"),
        /**
         * Maximum lot square foot.
         */
        LOT_AREA_MAX("lndt"),
        /**
         * Rental or Sale (S for sales)(ALL for all)
         */
        RENTAL_SALE("sr"),
        /**
         * Minimum asking price.
         */
        ASKING_PRICE_MIN("apf"),
        /**
         * Maximum asking price.
         */
        ASKING_PRICE_MAX("apt"),
        /**
         * Value 1 if foreclosure, 2 if is short sale and 3 if is pay off to clean title.
         */
        FORECLOSURE_SHORT_SALE_PAYOFF("fc_sh"),

        //Map criteria

        /**
         * POLYGON for map research.
         */
        POLYGON("poly"),
        /**
         * Radius for map research.
         */
        RADIUS("radius"),
        /**
         * (-viewport west, -viewport south, -viewport east, -viewport nord, -zoom level)
         */
        VIEWPORT("vp"),
        /**
         * Set all current map properties.
         */
        CURRENT_POSITION("cur_pos"),

        /**
         * List of extra-criteria of the current emplacement in the hierarchy.
         */
        EXTRA_CRITERIA("crit"),
        /**
         * List of emplacement criterion of the current emplacement in the hierarchy.
         */
        EMPLACEMENT_CRITERIA("emplCrit"),
        /**
         * Get search criteria about an google place reference.
         */
        PLACE_CRITERIA("googlePlaceCrit"),

        /**
         * Object listing lookup type (ID, SUMMARY, FULL) for returning objects.
         */
        LOOKUP("lookup"),

        /**
         * Sort and filter by a field.
         */
        SORT_FILTER("sortf"),

        /**
         * Include off market fields even if requested listings don't have them.
         */
        INCLUDE_OFF_MARKET("inc_off"),

        /**
         * Set if the property images of results are demanded.
         */
        INCLUDE_PICTURES("withPictures"),

        /**
         * The key is the camel-case name itself, unlike the short codes used by most other
         * criteria.
         */
        LISTING_OR_SELLING("listingOrSelling");

        /**
         * The wire name of the criterion; callers must put getKey(), not the enum constant, into
         * the criteria map.
         */
        private final String key;

        RequestKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }


    /**
     * Provides the listener receiving Get response messages.
     */
    public abstract static class Response {
        /**
         * Called once, in the GetListingsCommon constructor; must return the listener that will
         * receive this request's result.
         */
        public abstract ResponseListener getResponseListener();
    }
}
