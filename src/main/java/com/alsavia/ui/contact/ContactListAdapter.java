/*
 * Binds Contact items to list rows. A null element stands for a loading row and shows a progress
 * bar instead of the name. createViewHolderItem looks up the label and progress views for a row,
 * and populateRow switches which one is visible for each item. getData hides the null placeholders
 * from callers.
 */
package com.alsavia.ui.contact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.ui.common.ArrayItemAdapter;
import com.alsavia.ui.common.component.AppProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends ArrayItemAdapter<Contact> {

    public ContactListAdapter(Context context, int textViewResourceId, List<Contact> dataList) {
        super(context, textViewResourceId, dataList);
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int position, View convertView) {
        ContactListAdapter.ContactHolderItem holderItem = new ContactListAdapter.ContactHolderItem();
        holderItem.position = position;
        holderItem.labelTextView = convertView.findViewById(R.id.labelTextView);
        holderItem.progressBar = convertView.findViewById(R.id.progressBar);
        return holderItem;
    }

    @Override
    protected void populateRow(int position, View convertView, ViewHolderItem holderItem, Contact data) {
        ContactListAdapter.ContactHolderItem contactHolderItem = (ContactListAdapter.ContactHolderItem) holderItem;
        if (null != data) {
            // The name is styled differently when the contact has at least one unread item
            // (getUnreadCount() > 0).
            contactHolderItem.labelTextView.setText(data.getStyledFullName(data.getUnreadCount() > 0));
            contactHolderItem.labelTextView.setVisibility(View.VISIBLE);
            contactHolderItem.progressBar.setVisibility(View.GONE);
        } else {
            contactHolderItem.labelTextView.setVisibility(View.GONE);
            contactHolderItem.progressBar.setVisibility(View.VISIBLE);
        }
    }

    protected static class ContactHolderItem extends ViewHolderItem {
        public TextView labelTextView;
        public AppProgressBar progressBar;
    }


    @Override
    public List<Contact> getData() {
        // Builds a new list on each call with the nulls removed, for example [a, null, b] becomes
        // [a, b]; changing the result leaves the adapter's own list unchanged.
        List<Contact> originalList = super.getData();
        List<Contact> filteredList = new ArrayList<>();
        for (Contact t : originalList) {
            if (t != null) {
                filteredList.add(t);
            }
        }
        return filteredList;
    }
}
