package com.alsavia.data;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * The Class Stat.
 */
public class Stat implements Serializable {
    private static final long serialVersionUID = 201408131L;
    /**
     * The type
     */
    private Type type;
    /**
     * The valeur
     */
    private BigDecimal valeur;
    /**
     * The listingId
     */
    private Integer listingId;
    /**
     * The values.
     */
    private Map<String, Object> values;

    /**
     * Create a new Stat item with the type passed.
     *
     * @param type the type of the stat.
     */
    public Stat(final Type type) {
        // Both the value and the listing id stay null until they are set; setValeur is private, so
        // only the map constructor fills the value.
        this(type, null, null);
    }

    /**
     * Create a new Stat item with the type/valeur/listingId passed.
     *
     * @param type      the type
     * @param valeur    the valeur
     * @param listingId the listing ID
     */
    private Stat(final Type type, final BigDecimal valeur, final Integer listingId) {
        this.type = type;
        this.valeur = valeur;
        this.listingId = listingId;
    }

    /**
     * Create a new Stat item from the data passed.
     *
     * @param data should be a Map
     */
    public Stat(final Object data) {
        // The data must be a Map; any other type fails here with a ClassCastException. The map is
        // kept and returned by getValues().
        this.values = (Map<String, Object>) data;
        // An unknown or missing type key leaves the type null rather than throwing, because
        // valueOfKey returns null when nothing matches.
        setType(RemoteServiceUtil.getKeyValueAsString(ResponseKey.TYPE.getKey(), this.values));
        setValeur(RemoteServiceUtil.getKeyValueAsBigDecimal(ResponseKey.VALUE.getKey(), this.values));
        setListingId(RemoteServiceUtil.getKeyValueAsInteger(ResponseKey.LISTING_ID.getKey(), this.values));
    }

    /**
     * Gets the values.
     *
     * @return the values
     */
    public Map<String, Object> getValues() {
        return this.values;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public Type getType() {
        return this.type;
    }

    /**
     * Sets the type.
     *
     * @param type the type corresponding key
     */
    public void setType(final String type) {
        // The lookup ignores case, so "MINP" and "minP" both give MINIMUM_PRICE. A null or
        // unmatched key sets the type to null.
        this.type = Type.valueOfKey(type);
    }

    /**
     * Sets the type.
     *
     * @param type the type
     */
    public void setType(final Type type) {
        this.type = type;
    }

    /**
     * Gets the valeur.
     *
     * @return the valeur
     */
    public BigDecimal getValeur() {
        return this.valeur;
    }

    /**
     * Sets the valeur.
     *
     * @param valeur the valeur
     */
    private void setValeur(final BigDecimal valeur) {
        this.valeur = valeur;
    }

    /**
     * Gets the listingId.
     *
     * @return the listingId
     */
    public Integer getListingId() {
        return listingId;
    }

    /**
     * Sets the listingId.
     *
     * @param listingId the listing ID
     */
    public void setListingId(final Integer listingId) {
        this.listingId = listingId;
    }

    /**
     * The Enum Type.
     */
    public enum Type {
        /**
         * The minimum price of listings.
         */
        MINIMUM_PRICE("minP", R.string.stats_min_price, true),
        /**
         * The average price of listings.
         */
        AVERAGE_PRICE("avgP", R.string.stats_avg_price, true),
        /**
         * The median price of listings.
         */
        MEDIAN_PRICE("medP", R.string.stats_med_price, true),
        /**
         * The maximum price of listings.
         */
        MAXIMUM_PRICE("maxP", R.string.stats_max_price, true),
        /**
         * The newest listings.
         */
        NEWEST_LISTING("newest", R.string.stats_newest_listing, false),
        /**
         * The oldest listings.
         */
        OLDEST_LISTING("oldest", R.string.stats_oldest_listing, false),
        /**
         * The Average Days on Market.
         */
        AVERAGE_DAYS_ON_MARKET("avgDOM", R.string.stats_avg_days_on_market, false);

        /**
         * The Key.
         */
        private final String key;

        /**
         * A string resource id used as the display label of the stat.
         */
        private final int label;

        /**
         * True for the four price stats only; the listing and days-on-market stats are plain
         * numbers.
         */
        private final boolean isCurrency;

        /**
         * Instantiates a new type.
         *
         * @param key      the key
         * @param label    the label
         * @param currency is currency
         */
        Type(final String key, final int label, final boolean currency) {
            this.key = key;
            this.label = label;
            this.isCurrency = currency;
        }

        /**
         * Gets the key.
         *
         * @return the key
         */
        public String getKey() {
            return this.key;
        }

        /**
         * Gets the label.
         *
         * @return the label
         */
        public int getLabel() {
            return this.label;
        }

        /**
         * Gets if currency or not.
         *
         * @return is currency or not
         */
        public boolean isCurrency() {
            return this.isCurrency;
        }

        /**
         * Gets the object with the given key.
         *
         * @param key the key
         * @return the object
         */
        public static Type valueOfKey(final String key) {
            // A linear scan over seven constants. equalsIgnoreCase(null) is false, so a null key
            // falls through to null.
            for (Type statType : Type.values()) {
                if (statType.getKey().equalsIgnoreCase(key)) {
                    return statType;
                }
            }
            return null;
        }

    }

    /**
     * The Enum ResponseKey.
     */
    public enum ResponseKey {
        /**
         * The response key type.
         */
        TYPE("type"),
        /**
         * The response key for the value.
         */
        VALUE("value"),
        /**
         * The response key for multiple values.
         */
        VALUES("values"),
        /**
         * The response key for the listingId.
         */
        LISTING_ID("listingId"),
        /**
         * The response key for multiple listings MLS.
         */
        LISTING_MLS("listingMLS"),
        /**
         * The response key for multiple listings Id.
         */
        LISTING_IDS("listingIds");

        /**
         * The key.
         */
        private final String key;

        /**
         * Instantiates a new response key.
         *
         * @param key the key
         */
        ResponseKey(final String key) {
            this.key = key;
        }

        /**
         * Gets the key.
         *
         * @return the key
         */
        public String getKey() {
            return this.key;
        }
    }
}
