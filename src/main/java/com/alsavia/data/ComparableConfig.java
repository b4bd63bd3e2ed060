/*
 * Holds the filter settings for a comparable-listing search: price range in percent, search radius
 * and its unit, whether bedroom counts must match, and the listing status group. A config is
 * either parsed from a remote response map or built by getDefault. When parsed, a price range or
 * radius outside the allowed lists falls back to its default. The setters then change values
 * without any check. getPriceRangeInPercentForService turns the stored whole percent back into a
 * fraction string for the service, and a null status group is always reported as SOLD.
 */
package com.alsavia.data;

import com.quanelor.data.listing.listingstatus.ListingStatusGroupType;
import com.quanelor.remotedatasource.listing.listingstatus.ListingStatusGroupTypeRemoteEntityMapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsBigDecimal;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsBoolean;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsFloat;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsString;

public class ComparableConfig implements Serializable {
    private static final long serialVersionUID = 201902201L;

    /**
     * Two significant digits, rounding half up; used when dividing the stored percent by 100 for
     * the service string.
     */
    private static final MathContext ROUNDING_CONTEXT = new MathContext(2, RoundingMode.HALF_UP);
    private static final Boolean DEFAULT_VALUE_HAS_MATCHING_BEDROOMS_COUNT = true;
    private static final ListingStatusGroupType DEFAULT_LISTING_STATUS_GROUP = ListingStatusGroupType.SOLD;
    private static final int DEFAULT_VALUE_PRICE_RANGE_IN_PERCENT = 30;
    private static final float DEFAULT_VALUE_SEARCH_RADIUS = 5f;
    public static final String DISTANCE_UNIT_KM = "km";
    private static final String DISTANCE_UNIT_MILES = "mi";

    /**
     * Whole percent, e.g. 15 for a 15% range; the response carries it as a fraction such as 0.15.
     */
    private int mPriceRangeInPercent;
    private float mDistance;
    private String mDistanceUnit;
    private boolean mHasMatchingBedroomsCount;
    private static final int MAX_VALUE_PRICE_RANGE_IN_PERCENT = 30;
    /**
     * The response constructor overwrites this with null before mapping, so there the getter, not
     * this initializer, supplies SOLD.
     */
    private ListingStatusGroupType mListingStatusGroupType = ListingStatusGroupType.SOLD;

    /**
     * Allowed choices; the response constructor replaces any other parsed value with 30.
     */
    public final static List<Integer> PRICE_RANGE_IN_PERCENT_LIST = Arrays.asList(5, 10, 15, 20, 25, 30);
    /**
     * Allowed radii; Float equality is exact, so a parsed 2.5 or 0.49 is not found and becomes 5.
     */
    public final static List<Float> RADIUS_LIST = Arrays.asList(0.5f, 1f, 2f, 3f, 5f, 15f, 30f, 50f);

    /**
     * Only reached through getDefault, which then fills every field itself.
     */
    private ComparableConfig() {
    }

    public ComparableConfig(Object response) {
        final Map<String, Object> map = (Map<String, Object>) response;
        final BigDecimal priceRangeInPercent = getKeyValueAsBigDecimal(ComparableConfig.DataKey.PRICE_RANGE_IN_PERCENT.getKey(), map);
        // The fraction is scaled and truncated by intValue: 0.15 becomes 15 and is kept, while
        // 0.125 becomes 12 and, not being in the list, is replaced with 30.
        if (priceRangeInPercent != null) {
            mPriceRangeInPercent = priceRangeInPercent.multiply(new BigDecimal(100)).intValue();
            if (mPriceRangeInPercent > MAX_VALUE_PRICE_RANGE_IN_PERCENT || !PRICE_RANGE_IN_PERCENT_LIST.contains(mPriceRangeInPercent)) {
                mPriceRangeInPercent = DEFAULT_VALUE_PRICE_RANGE_IN_PERCENT;
            }
        } else {
            mPriceRangeInPercent = DEFAULT_VALUE_PRICE_RANGE_IN_PERCENT;
        }
        mDistance = getKeyValueAsFloat(DataKey.DISTANCE.getKey(), map);
        // Boxing the float lets contains compare it against the Float entries of RADIUS_LIST.
        if (!RADIUS_LIST.contains((Float) mDistance)) {
            mDistance = DEFAULT_VALUE_SEARCH_RADIUS;
        }
        mDistanceUnit = getKeyValueAsString(DataKey.DISTANCE_UNIT.getKey(), map);
        // Passes true as the fallback value to the lookup helper.
        mHasMatchingBedroomsCount = getKeyValueAsBoolean(DataKey.HAS_MATCHING_BEDROOMS_COUNT.getKey(), map, DEFAULT_VALUE_HAS_MATCHING_BEDROOMS_COUNT);

        // Null here means no status came back; getListingStatusGroupType reports it as SOLD.
        mListingStatusGroupType = null;
        final String groupStatus = getKeyValueAsString(DataKey.LISTING_STATUS_GROUP.getKey(), map);
        if (groupStatus != null) {
            mListingStatusGroupType = new ListingStatusGroupTypeRemoteEntityMapper().toEntity(groupStatus);
        }
    }

    public int getPriceRangeInPercent() {
        return mPriceRangeInPercent;
    }

    /**
     * Unlike the response constructor, no check against PRICE_RANGE_IN_PERCENT_LIST is made here.
     */
    public void setPriceRangeInPercent(int priceRangeInPercent) {
        mPriceRangeInPercent = priceRangeInPercent;
    }

    /**
     * Divides by 100 and formats with at most two decimals and a US decimal point: 15 gives
     * "0.15", 30 gives "0.3", 5 gives "0.05".
     */
    public String getPriceRangeInPercentForService() {
        return new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(new BigDecimal(mPriceRangeInPercent).divide(new BigDecimal(100), ROUNDING_CONTEXT));
    }

    public float getDistance() {
        return mDistance;
    }

    public void setDistance(float distance) {
        mDistance = distance;
    }

    public String getDistanceUnit() {
        return mDistanceUnit;
    }

    public boolean hasMatchingBedroomsCount() {
        return mHasMatchingBedroomsCount;
    }

    public void setHasMatchingBedroomsCount(boolean hasMatchingBedroomsCount) {
        mHasMatchingBedroomsCount = hasMatchingBedroomsCount;
    }

    public ListingStatusGroupType getListingStatusGroupType() {
        if (mListingStatusGroupType == null) {
            return ListingStatusGroupType.SOLD;
        }
        return mListingStatusGroupType;
    }

    /**
     * Null is stored as SOLD, so the field is non-null after any call to this setter.
     */
    public void setListingStatusGroupType(ListingStatusGroupType listingStatusGroupType) {
        if (listingStatusGroupType == null) {
            listingStatusGroupType = ListingStatusGroupType.SOLD;
        }

        mListingStatusGroupType = listingStatusGroupType;
    }

    public static ComparableConfig getDefault(boolean isUnitKm) {
        final ComparableConfig comparableConfig = new ComparableConfig();
        comparableConfig.setPriceRangeInPercent(DEFAULT_VALUE_PRICE_RANGE_IN_PERCENT);
        comparableConfig.setHasMatchingBedroomsCount(DEFAULT_VALUE_HAS_MATCHING_BEDROOMS_COUNT);
        comparableConfig.setListingStatusGroupType(DEFAULT_LISTING_STATUS_GROUP);
        comparableConfig.setDistance(DEFAULT_VALUE_SEARCH_RADIUS);

        // The unit field is assigned directly because the class has no setter for it.
        if(isUnitKm){
            comparableConfig.mDistanceUnit = DISTANCE_UNIT_KM;
        }else{
            comparableConfig.mDistanceUnit = DISTANCE_UNIT_MILES;
        }

        return comparableConfig;
    }

    /**
     * Short keys used to read each setting from the response map.
     */
    public enum DataKey {
        PRICE_RANGE_IN_PERCENT("p"),
        DISTANCE("r"),
        DISTANCE_UNIT("ru"),
        HAS_MATCHING_BEDROOMS_COUNT("nb"),
        LISTING_STATUS_GROUP("sc");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

}
