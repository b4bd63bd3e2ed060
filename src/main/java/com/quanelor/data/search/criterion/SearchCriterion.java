/*
 * Keeps a criterion's type and group fixed and stores its data parts in a map by data type. The
 * constructor fills in the BASE part, and setSearchCriterionData changes the parts later.
 */
package com.quanelor.data.search.criterion;

import java.util.EnumMap;
import java.util.Map;

/**
 * One search field: its type, its group on the search screen, its data (BASE, and MIN and MAX for
 * ranges) and, for lookups, how its list is picked.
 */
public class SearchCriterion {

    private final SearchCriterionType type;
    private final SearchCriterionGroup group;
    /**
     * The EnumMap holds at most one data per type; setting a type again replaces the old data.
     */
    private final Map<SearchCriterionDataType, SearchCriterionData> searchCriterionData = new EnumMap<>(SearchCriterionDataType.class);
    private LookupParams lookupParams;

    public SearchCriterion(SearchCriterionType type, SearchCriterionData baseSearchCriterionData, SearchCriterionGroup group) {
        this.type = type;
        this.group = group;
        // Goes through the setter, so a null base leaves no BASE entry and
        // getBaseSearchCriterionData returns null.
        setSearchCriterionData(baseSearchCriterionData, SearchCriterionDataType.BASE);
    }

    public SearchCriterionType getType() {
        return type;
    }

    public SearchCriterionGroup getGroup() {
        return group;
    }

    public SearchCriterionData getBaseSearchCriterionData() {
        return searchCriterionData.get(SearchCriterionDataType.BASE);
    }

    public SearchCriterionData getSearchCriterionData(SearchCriterionDataType dataType) {
        // Null when that part was never set or was removed.
        return searchCriterionData.get(dataType);
    }

    /**
     * A null data removes that part.
     */
    public void setSearchCriterionData(SearchCriterionData data, SearchCriterionDataType dataType) {
        if (data == null) {
            searchCriterionData.remove(dataType);
        } else {
            searchCriterionData.put(dataType, data);
        }
    }

    public LookupParams getLookupParams() {
        return lookupParams;
    }

    public void setLookupParams(LookupParams lookupParams) {
        // Null until set.
        this.lookupParams = lookupParams;
    }
}
