/*
 * Builds its item list once, while the constructor runs, from GetContactLanguagesInteractor
 * resolved through Koin. It also maps between a language key and a list position. An empty first
 * entry is added only when the caller asks for one. Both the closed field and the dropdown show
 * only the label. Holders find android.R.id.text1 in the shared popup item layout.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanelor.data.Language;
import com.quanelor.data.LabelValue;
import com.quanelor.interactor.language.GetContactLanguagesInteractor;
import com.alsavia.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages a contact can have, after an empty first choice when asked; each row is the
 * language label, its value the language key.
 */
public class LanguageExposedDropdownMenuAdapter extends ExposedDropdownMenuItemAdapter<LabelValue> {

    public LanguageExposedDropdownMenuAdapter(Context context, boolean withEmptyChoice) {
        // getLanguages is static because it has to run before the list is passed to super().
        super(context, R.layout.dropdown_menu_popup_item, getLanguages(withEmptyChoice));
    }

    private static List<LabelValue> getLanguages(boolean withEmptyChoice) {
        List<LabelValue> labelValues = new ArrayList<>();
        // With withEmptyChoice, position 0 is the empty label and value. Without it, position 0 is
        // the first language.
        if (withEmptyChoice) {
            labelValues.add(new LabelValue("", ""));
        }
        // The interactor is resolved and executed synchronously while the adapter is being
        // constructed.
        GetContactLanguagesInteractor getContactLanguagesInteractor = KoinJavaComponent.<GetContactLanguagesInteractor>inject(GetContactLanguagesInteractor.class).getValue();
        for (Language language : getContactLanguagesInteractor.execute()) {
            // The language key becomes the value and the label the shown text. Order follows the
            // interactor's result.
            labelValues.add(new LabelValue(language.getLabel(), language.getKey()));
        }
        return labelValues;
    }

    /** The position of the language key, 0 when it is empty or unknown. */
    public int getPositionFromValue(String language) {
        // Keys are compared ignoring case, and the first match wins. Without the empty choice, the
        // fallback of 0 selects the first language for an empty or unknown key.
        if (!TextUtils.isEmpty(language)) {
            for (int i = 0; i < getCount(); i++) {
                if (language.equalsIgnoreCase(getItem(i).getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public LabelValue getLanguage(int position) {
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
