/*
 * Supplies a dropdown adapter whose rows are the phone types, each held as a LabelValue pairing
 * the type's long label with its key. The constructor builds this list once through getPhoneTypes,
 * and both the closed view and the dropdown rows show only the label. getPositionFromValue maps a
 * stored key back to a row index. getPhoneType maps a row index back to a PhoneType, falling back
 * to an Other instance.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanelor.data.LabelValue;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.datasource.local.phonetypelabel.PhoneTypeLabelLocalDataSource;
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor;
import com.quanelor.localdatasource.phone.PhoneTypeLabelLocalDataSourceImpl;
import com.alsavia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This adapter is in charge of displaying the different phone types as well as the different long labels for each type
 */
public class PhoneTypeExposedDropdownMenuAdapter extends ExposedDropdownMenuItemAdapter<LabelValue> {
    /**
     * constructor
     */
    public PhoneTypeExposedDropdownMenuAdapter(Context context) {
        // getPhoneTypes is static because the list must exist before the superclass constructor
        // runs, when no instance members are usable yet.
        super(context, R.layout.dropdown_menu_popup_item, getPhoneTypes());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int position, View convertView) {
        PhoneTypeHolderItem result = new PhoneTypeHolderItem();

        // add para position
        result.position = position;
        // The row layout must contain android.R.id.text1; otherwise labelTextView is null and
        // populateRow fails when it sets the text.
        result.labelTextView = convertView.findViewById(android.R.id.text1);

        return result;
    }

    @Override
    protected void populateRow(int position, View convertView, ViewHolderItem holder, LabelValue row) {
        PhoneTypeHolderItem actualHolder = (PhoneTypeHolderItem) holder;
        // This cast holds only because createViewHolderItem always builds a PhoneTypeHolderItem.
        actualHolder.labelTextView.setText(row.getLabel());
    }

    @Override
    protected DropDownViewHolderItem createDropDownViewHolderItem(int position, View convertView) {
        PhoneTypeDropDownHolderItem result = new PhoneTypeDropDownHolderItem();

        // add para position
        result.position = position;
        result.labelTextView = convertView.findViewById(android.R.id.text1);

        return result;
    }

    @Override
    protected void populateDropDownRow(int position, View convertView, DropDownViewHolderItem holder, LabelValue row) {
        PhoneTypeDropDownHolderItem actualHolder = (PhoneTypeDropDownHolderItem) holder;
        // This cast holds only because createDropDownViewHolderItem always builds a
        // PhoneTypeDropDownHolderItem.
        actualHolder.labelTextView.setText(row.getLabel());
    }

    /**
     * retrieve a list of all the phone type
     */
    private static List<LabelValue> getPhoneTypes() {
        // The capacity of 2 is just a starting size, and the list grows to hold one entry per
        // PhoneType value.
        List<LabelValue> labelValues = new ArrayList<>(2);
        for (PhoneType phoneType : PhoneType.values()) {
            // The interactor is resolved from Koin on each pass of the loop rather than once
            // before it.
            GetPhoneTypeLongLabelInteractor getPhoneTypeLabelInteractor = KoinJavaComponent.inject(
                    GetPhoneTypeLongLabelInteractor.class).getValue();
            // The long label becomes the displayed text, and the type key becomes the value that
            // getPositionFromValue later matches.
            labelValues.add(new LabelValue(getPhoneTypeLabelInteractor.execute(phoneType), phoneType.getKey()));
        }

        return labelValues;
    }

    /**
     * retrieve the position from the value in parameter
     *
     * @param currentValue contains the value to lookup
     */
    public int getPositionFromValue(String currentValue) {
        // Row 0 is the fallback, so a null, empty or unmatched value selects the first row, just
        // as a real match at row 0 does.
        int positionValue = 0;

        if (!TextUtils.isEmpty(currentValue)) {
            for (int i = 0; i < getCount(); i++) {
                LabelValue phoneLabelValue = getItem(i);
                // The match ignores case, and the first matching row wins if several keys compare
                // equal.
                if (currentValue.equalsIgnoreCase(phoneLabelValue.getValue())) {
                    positionValue = i;
                    break;
                }
            }
        }
        return positionValue;
    }

    /**
     * retrieve the phone type base on the position in data
     */
    public PhoneType getPhoneType(int position) {
        // retrieve the value from data
        String value = position < getData().size() ? getData().get(position).getValue() : null;
        // loop through each type to find the value
        if (value != null) {
            // Keys are read from this local data source with a case-sensitive equals, not from
            // PhoneType.getKey() with the case-insensitive match that getPositionFromValue uses.
            PhoneTypeLabelLocalDataSource phoneTypeLabelLocalDataSource = new PhoneTypeLabelLocalDataSourceImpl(context);
            for (PhoneType type : PhoneType.values()) {
                String typeLookup = phoneTypeLabelLocalDataSource.getPhoneTypeKey(type);
                if (typeLookup.equals(value)) {
                    return type;
                }
            }
        }
        // This is reached when the position is at or beyond the data size or no type key matches;
        // each call then returns a new Other.
        return new PhoneType.Other();
    }

    /**
     * default holder item
     */
    protected static class PhoneTypeHolderItem extends ViewHolderItem {
        public TextView labelTextView;
    }

    /**
     * dropdown holder item
     */
    protected static class PhoneTypeDropDownHolderItem extends DropDownViewHolderItem {
        public TextView labelTextView;
    }
}
