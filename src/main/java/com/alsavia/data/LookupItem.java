package com.alsavia.data;

import com.alsavia.ui.search.BaseLookupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain object for displaying a lookup item.
 */
public class LookupItem implements BaseLookupAdapter.Row {

    /**
     * Created lazily on first access through getGroupRealValues.
     */
    private List<String> groupRealValues = null;

    private final String label;
    private final String value;
    // value use for group all the items with the same value. This is useful when we want to group lookup items with more than one criteria at
    // the same time but also have a hierarchy of criteria ordered by their importance
    private final String group;
    // the label of the header group. Example: Cooperative
    private final String groupLabel;
    // the value of the header group, replace the real id we want to send on server.
    private final String selectionGroup;

    /**
     * Constructor.
     *
     * @param label          display label
     * @param value          value for this lookup item
     * @param group          the group value
     * @param groupLabel     the label of the header of the group
     * @param selectionGroup the value of the header of the group
     */
    public LookupItem(String label, String value, String group, String groupLabel, String selectionGroup) {
        // A null label falls back to the value, so the displayed label is only null when the value
        // is null too.
        this.label = label == null ? value : label;
        this.value = value;
        this.group = group;
        this.groupLabel = groupLabel;
        this.selectionGroup = selectionGroup;
    }

    public LookupItem(String label, String value) {
        this(label, value, null, null, null);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getSelectionGroup() {
        return selectionGroup;
    }

    /**
     * Never returns null; the returned list is the live list and changes to it are kept.
     */
    public List<String> getGroupRealValues() {
        if (groupRealValues == null) {
            groupRealValues = new ArrayList<>();
        }
        return groupRealValues;
    }

    public void addGroupRealValues(String realValue) {
        // Duplicate real values are ignored, so each value appears only once, in first-added
        // order.
        if (!getGroupRealValues().contains(realValue)) {
            getGroupRealValues().add(realValue);
        }
    }

}
