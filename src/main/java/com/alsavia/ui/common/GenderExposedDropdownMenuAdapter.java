/*
 * Builds its item list once, while the constructor runs, from GetAllGendersInteractor resolved
 * through Koin. It also maps between a gender key and a list position. Both the closed field and
 * the dropdown show only the label. Holders find android.R.id.text1 in the shared popup item
 * layout.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanelor.data.Gender;
import com.quanelor.data.LabelValue;
import com.quanelor.interactor.gender.GetAllGendersInteractor;
import com.alsavia.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The genders a contact can have, after an empty first choice; each row is the gender label, its
 * value the gender key.
 */
public class GenderExposedDropdownMenuAdapter extends ExposedDropdownMenuItemAdapter<LabelValue> {

    public GenderExposedDropdownMenuAdapter(Context context) {
        // getGenders is static because it has to run before the list is passed to super().
        super(context, R.layout.dropdown_menu_popup_item, getGenders());
    }

    private static List<LabelValue> getGenders() {
        List<LabelValue> labelValues = new ArrayList<>();
        // Position 0 always holds the empty label and value, which getPositionFromValue falls back
        // to.
        labelValues.add(new LabelValue("", ""));
        // The interactor is resolved and executed synchronously while the adapter is being
        // constructed.
        GetAllGendersInteractor getAllGendersInteractor = KoinJavaComponent.<GetAllGendersInteractor>inject(GetAllGendersInteractor.class).getValue();
        for (Gender gender : getAllGendersInteractor.execute()) {
            // The gender key becomes the value and the label the shown text. Order follows the
            // interactor's result.
            labelValues.add(new LabelValue(gender.getLabel(), gender.getKey()));
        }
        return labelValues;
    }

    /** The position of the gender key, 0 (the empty choice) when it is empty or unknown. */
    public int getPositionFromValue(String gender) {
        // Keys are compared ignoring case, so "F" matches "f". The empty value at 0 never equals a
        // non-empty key, and the first match wins if keys repeat.
        if (!TextUtils.isEmpty(gender)) {
            for (int i = 0; i < getCount(); i++) {
                if (gender.equalsIgnoreCase(getItem(i).getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public LabelValue getGender(int position) {
        return getItem(position);
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int position, View row) {
        LabelHolderItem holder = new LabelHolderItem();
        holder.position = position;
        holder.labelTextView = row.findViewById(android.R.id.text1);
        return holder;
    }

    /**
     * The cast relies on the holder having come from createViewHolderItem, which only creates
     * LabelHolderItem.
     */
    @Override
    protected void populateRow(int position, View row, ViewHolderItem holder, LabelValue item) {
        ((LabelHolderItem) holder).labelTextView.setText(item.getLabel());
    }

    @Override
    protected DropDownViewHolderItem createDropDownViewHolderItem(int position, View row) {
        LabelDropDownHolderItem holder = new LabelDropDownHolderItem();
        holder.position = position;
        holder.labelTextView = row.findViewById(android.R.id.text1);
        return holder;
    }

    @Override
    protected void populateDropDownRow(int position, View row, DropDownViewHolderItem holder, LabelValue item) {
        ((LabelDropDownHolderItem) holder).labelTextView.setText(item.getLabel());
    }

    /**
     * There are separate holder classes for the two row kinds because dropdown rows are recognised
     * by a DropDownViewHolderItem tag.
     */
    protected static class LabelHolderItem extends ViewHolderItem {
        public TextView labelTextView;
    }

    protected static class LabelDropDownHolderItem extends DropDownViewHolderItem {
        public TextView labelTextView;
    }
}
