package com.alsavia.data;

import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Class StatListingType.
 */
public class StatListingType implements Serializable {
    private static final long serialVersionUID = 201409231L;

    /**
     * The name
     */
    private String name;

    /**
     * The valeur
     */
    private Integer valeur;

    /**
     * The listingIds
     */
    private List<String> listingIds;

    public String getName() {
        return name;
    }

    public Integer getValeur() {
        return valeur;
    }

    public List<String> getListingIds() {
        return listingIds;
    }

    public void setName(final String name) {
        this.name = name;
    }

    private void setValeur(final Integer valeur) {
        this.valeur = valeur;
    }

    public void setListingIds(final List<String> listingIds) {
        this.listingIds = listingIds;
    }


    /**
     * Create a new StatListingType item from data and a list of listing ids.
     *
     * @param data       should be a Map
     * @param listingIds the listing ids, may be null
     */
    public StatListingType(final Object data, final List<Object> listingIds) {
        // The data must be a Map; any other type fails here with a ClassCastException. Unlike
        // Stat, the map is not kept after construction.
        Map<String, Object> values = (Map<String, Object>) data;
        setName(RemoteServiceUtil.getKeyValueAsString(ResponseKey.CATEGORY_NAME.getKey(), values));
        setValeur(RemoteServiceUtil.getKeyValueAsInteger(ResponseKey.CATEGORY_LISTING_COUNT.getKey(), values));
        // The list is always non-null: a null listingIds argument gives an empty list instead.
        List<String> listIdToScan = new ArrayList<>();
        if (listingIds != null) {
            for (Object id : listingIds) {
                // Each id goes through DataUtil.getValueOrEmpty, so mixed id types all end up as
                // Strings. For example, [12, "34"] becomes two strings.
                listIdToScan.add(DataUtil.getValueOrEmpty(id));
            }
        }
        setListingIds(listIdToScan);
    }

    /**
     * The Enum ResponseKey.
     */
    public enum ResponseKey {
        /**
         * The response key for the name.
         */
        CATEGORY_NAME("n"),
        /**
         * The response key for the cat. listing count
         */
        CATEGORY_LISTING_COUNT("v");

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
