package com.alsavia.data;

import com.quanelor.core.CloneUtil;
import com.quanelor.data.listing.listingstatus.ListingStatusKt;
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * The Class SavedSearch.
 */
public class SavedSearch implements Serializable {
    private static final long serialVersionUID = 201408151L;
    /**
     * The type (cloud or local).
     */
    private Type type = Type.LOCAL;
    /**
     * The values.
     */
    private Map<String, Object> values;
    /**
     * The cloud id.
     */
    private String id;
    /**
     * The tempId.
     */
    private Long localId;
    /**
     * The toDelete
     */
    private Boolean toDelete;
    /**
     * The description.
     */
    private String description;
    /**
     * The contact id.
     */
    private Integer contactId;
    /**
     * The last modified.
     */
    private Date lastModified;
    /**
     * The criteria.
     */
    private Map<String, Object> criteria;
    /**
     * searchLocked flag for Cloud Search.
     */
    private boolean searchLocked;
    private static final String PROPERTY_TYPE = "tp";
    private static final String CATEGORY = "cat";

    /**
     * Create a new SavedSearch item with default values.
     */
    public SavedSearch() {
        setSearchLocked(false);
    }

    /**
     * Create a new SavedSearch item from the data passed.
     *
     * @param data should be a Map
     */
    public SavedSearch(final Object data) {
        // The data must be a Map keyed by DataKey names; any other type fails here with a
        // ClassCastException. The map is kept as is and returned by getValues().
        this.values = (Map<String, Object>) data;
        // Anything built from service data counts as a cloud search and starts locked, unlike the
        // default constructor, which leaves the type LOCAL and the lock off.
        setType(Type.CLOUD);
        setSearchLocked(true);
        setId(RemoteServiceUtil.getKeyValueAsString(DataKey.ID.getKey(), this.values));
        setLocalId(RemoteServiceUtil.getKeyValueAsLong(DataKey.LOCAL_ID.getKey(), this.values));
        setToDelete(RemoteServiceUtil.getKeyValueAsBoolean(DataKey.TO_DELETE.getKey(), this.values));
        setDescription(RemoteServiceUtil.getKeyValueAsString(DataKey.DESCRIPTION.getKey(), this.values));
        setContactId(RemoteServiceUtil.getKeyValueAsInteger(DataKey.CONTACT_ID.getKey(), this.values));
        setLastModified(RemoteServiceUtil.getKeyValueAsDateTime(DataKey.DATE_LAST_MODIFIED.getKey(), this.values));
        // setCriteria runs the status and extra-criteria rewrites, so the criteria map has already
        // been changed in place before the paired values below are normalized.
        setCriteria(RemoteServiceUtil.getKeyValueAsMap(SavedSearch.DataKey.SEARCH_CRITERIA.getKey(), this.values));
        RemoteServiceUtil.normalizePairedValues(getCriteria(), GetListingsCommon.RequestKey.CITY_AREA.getKey(),
                GetListingsCommon.RequestKey.CITY.getKey(), GetListingsCommon.RequestKey.AREA.getKey());
        // The combined category/property-type entry is normalized against the short keys "cat" and
        // "tp", in the same way as city/area above.
        RemoteServiceUtil.normalizePairedValues(getCriteria(), GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.getKey(),
                SavedSearch.CATEGORY, SavedSearch.PROPERTY_TYPE);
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
     * @param type the type
     */
    public void setType(final Type type) {
        this.type = type;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the id.
     *
     * @param id the new id
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Sets the description.
     *
     * @param description the new description
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Gets the contact id.
     *
     * @return the contact id
     */
    public Integer getContactId() {
        return this.contactId;
    }

    /**
     * Sets the contact id.
     *
     * @param contactId the new contact id
     */
    public void setContactId(final Integer contactId) {
        this.contactId = contactId;
    }

    /**
     * Gets the last modified.
     *
     * @return the last modified
     */
    public Date getLastModified() {
        return this.lastModified;
    }

    /**
     * Sets the last modified.
     *
     * @param lastModified the new last modified
     */
    public void setLastModified(final Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Gets the criteria.
     *
     * @return the criteria
     */
    public Map<String, Object> getCriteria() {
        return this.criteria;
    }

    /**
     * Sets the criteria.
     *
     * @param criteria the prospects criteria
     */
    public void setCriteria(final Map<String, Object> criteria) {
        // The map is kept by reference and changed in place, so callers holding it will see the
        // rewritten extra criteria and statuses.
        this.criteria = criteria;
        if (criteria != null) {
            final Object extraCriteria = this.criteria.get(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey());
            // A single extra-criteria map is wrapped in a one-element list, so later readers
            // always find a list under that key. A value that is already a list is left as it is.
            if (extraCriteria instanceof Map<?, ?>) {
                final List<Map<String, Object>> nestedCriteria = new ArrayList<>(1);
                nestedCriteria.add((Map<String, Object>) extraCriteria);
                this.criteria.put(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey(), nestedCriteria);
            }

            translateStatus();
        }
    }

    /**
     * Turns status keys into lookup keys inside the criteria map. A missing status entry is left
     * alone, and already translated lists are skipped, so running this twice does not translate
     * twice.
     */
    private void translateStatus() {
        Object statusesObject = criteria.get(GetListingsCommon.RequestKey.STATUSES.getKey());
        if (statusesObject == null) return;

        List<String> statuses = extractStatus(statusesObject);

        // Lookup keys are recognised by the "||" separator. If any single element contains it, the
        // whole list is treated as translated, even when the other elements are not.
        if (areStatusAlreadyTranslated(statuses)) {
            return;
        }

        final TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor =
            KoinJavaComponent.inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
        // The result replaces the original entry, so a single String status becomes a List from
        // here on.
        List<String> translatedStatuses = translateStatusKeyToLookupKeyInteractor.execute(statuses);

        criteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), translatedStatuses);
    }

    private boolean areStatusAlreadyTranslated(final List<String> statuses) {
        for (String status : statuses) {
            if (status.contains("||")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a single String or a List; any other type gives an empty list. List elements go
     * through toString(), so a null element throws a NullPointerException.
     */
    private List<String> extractStatus(final Object statusesObject) {
        List<String> statuses = new ArrayList<>();

        if (statusesObject instanceof String) {
            statuses.add(statusesObject.toString());
        }

        if (statusesObject instanceof List<?>) {
            for (Object object : (List<?>) statusesObject) {
                statuses.add(object.toString());
            }
        }

        return statuses;
    }

    /**
     * Gets the local id.
     *
     * @return the local id
     */
    public Long getLocalId() {
        return this.localId;
    }

    /**
     * Sets the local id.
     *
     * @param localId the new local id
     */
    public void setLocalId(final Long localId) {
        this.localId = localId;
    }

    /**
     * Gets the toDelete flag
     *
     * @return the toDelete flag
     */
    public Boolean getToDelete() {
        return toDelete;
    }

    /**
     * Sets the toDelete flag
     *
     * @param toDelete the new toDelete
     */
    private void setToDelete(final Boolean toDelete) {
        this.toDelete = toDelete;
    }

    /**
     * Get the lock flag for Cloud Search
     *
     * @return searchLocked flag for Cloud Search
     */
    public boolean isSearchLocked() {
        return searchLocked;
    }

    /**
     * Set the searchLocked flag for Cloud Search
     */
    public void setSearchLocked(final boolean searchLocked) {
        this.searchLocked = searchLocked;
    }

    /**
     * Translate data to the service.
     *
     * @return the map
     */
    public Map<String, Object> toServiceObject() {
        // Only non-null fields are written; an empty description is left out as well. The type,
        // the lock flag and toDelete are never sent.
        Map<String, Object> result = new HashMap<>();

        if (this.id != null) {
            result.put(DataKey.ID.getKey(), this.id);
        }
        if (this.localId != null) {
            result.put(DataKey.LOCAL_ID.getKey(), this.localId);
        }
        if (this.description != null && this.description.length() > 0) {
            result.put(DataKey.DESCRIPTION.getKey(), this.description);
        }
        if (this.contactId != null) {
            result.put(DataKey.CONTACT_ID.getKey(), this.contactId);
        }
        if (this.lastModified != null) {
            result.put(DataKey.DATE_LAST_MODIFIED.getKey(), RemoteServiceUtil.formatDateTime(this.lastModified));
        }
        if (this.criteria != null) {
            result.put(DataKey.SEARCH_CRITERIA.getKey(), translateToServiceCriteria());
        }

        return result;
    }

    private Map<String, Object> translateToServiceCriteria() {
        // Works on a deep clone, so the lookup keys held in this.criteria are left untouched for
        // later use.
        Map<String, Object> result = CloneUtil.deepClone(this.criteria);

        if (result.containsKey(GetListingsCommon.RequestKey.STATUSES.getKey())) {
            final TranslateStatusLookupKeyToListingStatusesInteractor translateStatusLookupKeyToListingStatusesInteractor =
                KoinJavaComponent.inject(TranslateStatusLookupKeyToListingStatusesInteractor.class).getValue();
            // The statuses may be a List or a single String that translateStatus left as it was;
            // both are read as a List here.
            List<String> statuses = extractStatus(result.get(GetListingsCommon.RequestKey.STATUSES.getKey()));
            // This is the reverse of translateStatus: lookup keys become listing statuses and then
            // their keys.
            List<String> translatedStatuses =
                ListingStatusKt.toKeys(translateStatusLookupKeyToListingStatusesInteractor.execute(statuses));
            result.put(GetListingsCommon.RequestKey.STATUSES.getKey(), translatedStatuses);
        }

        return result;
    }

    /**
     * The Enum Type.
     */
    public enum Type {
        /**
         * The search stored locally.
         */
        LOCAL,
        /**
         * The search in the Cloud.
         */
        CLOUD
    }

    /**
     * The Enum DataKey.
     */
    public enum DataKey {
        /**
         * The data key "id".
         */
        ID("id"),
        /**
         * The data key "tempId".
         */
        LOCAL_ID("tempId"),
        /**
         * The data key "toDelete".
         */
        TO_DELETE("toDelete"),
        /**
         * The data key "searchLocked".
         */
        LOCKED("searchLocked"),
        /**
         * The data key "description".
         */
        DESCRIPTION("description"),
        /**
         * The data key "contactId".
         */
        CONTACT_ID("contactId"),
        /**
         * The data key "lastModified".
         */
        DATE_LAST_MODIFIED("lastModified"),
        /**
         * The data key "search".
         */
        SEARCH_CRITERIA("search");

        /**
         * The key.
         */
        private final String key;

        /**
         * Instantiates a new data key.
         *
         * @param key the key
         */
        DataKey(final String key) {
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
