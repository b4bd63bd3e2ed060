/*
 * Shows one lead's candidate contacts as a single-choice list, with a built-in "new" entry at the
 * top, and reports the user's choice through a callback. Data arrives either from the Bundle
 * written by the two-argument newInstance, read in onActivityCreated, or later from the host
 * calling bindLeadAndContacts. Both paths end in bindLeadAndContacts, which inserts the "new"
 * entry, installs the adapter and checks the row whose id equals the lead's contact id. Taps
 * toggle the checked row. The done button writes the checked contact's id, or null, into the lead
 * before calling onDone.
 */
package com.alsavia.ui.lead;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.quanelor.core.DataUtil;
import com.quanelor.data.phone.PhoneNumber;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.data.Lead;
import com.alsavia.databinding.LeadMergeReportContactsListBinding;
import com.alsavia.ui.common.BaseListFragment;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying the list of contacts of a lead.
 */
public class LeadMergeReportContactsListFragment extends BaseListFragment {

    /**
     * Set by the host through setCallbackListener; both button handlers check for null, so clicks
     * before a listener is set do nothing.
     */
    private CallbackListener mCallbackListener;
    /**
     * The done handler writes the chosen contact id straight into this object, so the caller sees
     * the change on the same Lead instance it receives in onDone.
     */
    private Lead mLead;
    /**
     * bindLeadAndContacts keeps the reference it is given and inserts the "new" entry into that
     * same list, so the caller's list gains the entry too.
     */
    private ArrayList<Contact> mContactsList = new ArrayList<>();
    /**
     * Checked row position, or -1 for none; used only to tell a repeated tap on the checked row,
     * which unchecks it, from a tap on another row.
     */
    private int mSelectedIndex = -1;

    public LeadMergeReportContactsListFragment() {
    }

    /**
     * The page built here shows nothing until the host calls bindLeadAndContacts, because
     * onActivityCreated finds no arguments to bind.
     */
    public static LeadMergeReportContactsListFragment newInstance() {
        return new LeadMergeReportContactsListFragment();
    }

    /**
     * The lead and its contacts are stored as serializable arguments and bound in
     * onActivityCreated, once the list view exists.
     */
    public static LeadMergeReportContactsListFragment newInstance(Lead currentContact, ArrayList<Contact> contactsList) {
        LeadMergeReportContactsListFragment fragment = new LeadMergeReportContactsListFragment();
        Bundle args = new Bundle(2);
        args.putSerializable(ArgumentKey.LEAD_INFO.getKey(), currentContact);
        args.putSerializable(ArgumentKey.CONTACTS_LIST.getKey(), contactsList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LeadMergeReportContactsListBinding binding = LeadMergeReportContactsListBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        Button doneButton = rootView.findViewById(R.id.doneButton);

        cancelButton.setOnClickListener(view -> {
            if (mCallbackListener != null) {
                mCallbackListener.onCancel();
            }
        });
        doneButton.setOnClickListener(view -> {
            Contact selectedContact = null;
            // Reads the list's own checked position rather than mSelectedIndex; position 0 is the
            // "new" entry, so choosing it sets the lead's contact id to "new". Example: checked
            // position 2 writes mContactsList.get(2).getId() into the lead.
            if (getListView().getCheckedItemPosition() > -1) {
                selectedContact = mContactsList.get(getListView().getCheckedItemPosition());
                mLead.setContactId(selectedContact.getId());
            } else {
                // With no row checked the lead's contact is cleared and onDone receives a null
                // contact.
                mLead.setContactId(null);
            }
            if (mCallbackListener != null) {
                mCallbackListener.onDone(mLead, selectedContact);
            }
        });

        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding happens here rather than in onCreateView because bindLeadAndContacts calls
        // getListView, which needs the view that onCreateView has already built.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(ArgumentKey.LEAD_INFO.getKey())) {
                mLead = (Lead) arguments.getSerializable(ArgumentKey.LEAD_INFO.getKey());
            }
            if (arguments.containsKey(ArgumentKey.CONTACTS_LIST.getKey())) {
                mContactsList = (ArrayList<Contact>) arguments.getSerializable(ArgumentKey.CONTACTS_LIST.getKey());
            }
        }

        // The page made by the no-argument newInstance has neither value, so nothing is bound here
        // and it waits for the host to call bindLeadAndContacts.
        if (mLead != null && mContactsList != null) {
            bindLeadAndContacts(mLead, mContactsList);
        }
    }

    /**
     * Adds a blank contact with the 'New Contact' name at the top of the list, replacing it if already there.
     */
    private void addNewContactToList() {
        // The entry is recognised by a first name equal to this localized string, so binding the
        // same list again replaces the earlier entry instead of stacking a second one. Example:
        // [A, B] becomes [new, A, B]; binding that list again leaves three items.
        final String newContactString = getResources().getString(R.string.leads_multi_contacts_new_contact_name);
        Contact newContactScreen = new Contact();
        // getView matches this literal id to center the name and show the separator, and the lead
        // receives it as its contact id if this row is chosen.
        newContactScreen.setId("new");
        newContactScreen.setFirstName(newContactString);
        if (mContactsList.size() > 0 && newContactString.equals(mContactsList.get(0).getFirstName())) {
            mContactsList.set(0, newContactScreen);
        } else {
            mContactsList.add(0, newContactScreen);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        boolean checked = true;
        // Example: tap row 3 and it becomes checked with mSelectedIndex 3; tap row 3 again and it
        // is unchecked with mSelectedIndex -1; tap row 1 and row 1 is checked.
        if (mSelectedIndex != position) {
            mSelectedIndex = position;
        } else {
            checked = false;
            mSelectedIndex = -1;
        }
        l.setItemChecked(position, checked);
    }

    /**
     * @param callbackListener Listener notified when the cancel or done button is clicked.
     */
    public void setCallbackListener(final CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Needs the list view to exist, since it calls getListView. clearChoices and the reset of
     * mSelectedIndex drop any check left over from a lead bound earlier.
     */
    public void bindLeadAndContacts(final Lead currentLead, final ArrayList<Contact> contactsList) {
        mLead = currentLead;
        mContactsList = contactsList;
        addNewContactToList();
        setListAdapter(new ContactsListMergeReportArrayAdapter(getActivity(), mContactsList));
        getListView().clearChoices();
        mSelectedIndex = -1;
        // An empty contact id skips the search. Otherwise the first row whose id matches is
        // checked, and if no row matches nothing is checked.
        if (!TextUtils.isEmpty(mLead.getContactId())) {
            for (int i = 0; i < mContactsList.size(); i++) {
                Contact contact = mContactsList.get(i);
                if (contact.getId().equals(mLead.getContactId())) {
                    mSelectedIndex = i;
                    break;
                }
            }
            if (mSelectedIndex >= 0) {
                getListView().setItemChecked(mSelectedIndex, true);
            }
        }
    }

    public interface CallbackListener {
        /**
         * Called when the cancel button is clicked.
         */
        void onCancel();

        /**
         * Called when the done button is clicked, after the lead was updated with the chosen contact (null if none).
         */
        void onDone(Lead currentLead, Contact selectedContact);
    }

    /**
     * Key names used to identify data in Bundle objects.
     */
    public enum ArgumentKey {
        /**
         * Each constant's name is used as its Bundle key.
         */
        LEAD_INFO, CONTACTS_LIST;

        public String getKey() {
            return this.name();
        }
    }

    /**
     * ArrayAdapter extension for use with a List of Contact objects,
     * and a specialized ViewHolder.
     */
    private class ContactsListMergeReportArrayAdapter extends ArrayAdapter<Contact> {

        /**
         * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        private class ViewHolder {
            protected TextView nameTextView;
            protected MaterialTextView emailTextInputEditText;
            protected View bottomSeparator;
        }

        public ContactsListMergeReportArrayAdapter(Context context, ArrayList<Contact> contactsList) {
            super(context, R.layout.lead_merge_report_contacts_list_item, contactsList);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final ContactsListMergeReportArrayAdapter.ViewHolder holder;
            final Contact contact = getItem(position);
            View itemView;
            // A null convertView means a fresh row must be inflated; otherwise the recycled row's
            // cached holder is reused.
            if (convertView == null) {
                holder = new ContactsListMergeReportArrayAdapter.ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                itemView = inflater.inflate(R.layout.lead_merge_report_contacts_list_item, parent, false);
                holder.nameTextView = itemView.findViewById(R.id.nameTextView);
                holder.emailTextInputEditText = itemView.findViewById(R.id.emailTextInputEditText);
                holder.bottomSeparator = itemView.findViewById(R.id.bottomSeparator);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ContactsListMergeReportArrayAdapter.ViewHolder) itemView.getTag();
            }

            holder.nameTextView.setText(contact.getFullName());
            // Gravity and separator visibility are set in both branches because a recycled row
            // keeps whatever the previous row set.
            if (contact.getId().equals("new")) {
                holder.nameTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.bottomSeparator.setVisibility(View.VISIBLE);
            } else {
                holder.nameTextView.setGravity(Gravity.LEFT);
                holder.bottomSeparator.setVisibility(View.GONE);
            }

            // The secondary line is the first email, then " - " and the first phone's label when
            // both exist, or whichever one exists alone. Example: an email with one phone gives
            // "email - phone label".
            String emailOrPhoneStr = contact.getFirstEmail();
            List<PhoneNumber> contactPhoneList = contact.getPhones();
            if (!DataUtil.isEmpty(contactPhoneList)) {
                PhoneNumber firstPhone = contactPhoneList.get(0);
                String firstPhoneWithLabel = UIUtil.getPhoneNumberAsLabel(getResources(), firstPhone);
                if (!TextUtils.isEmpty(emailOrPhoneStr)) {
                    emailOrPhoneStr += " - " + firstPhoneWithLabel;
                } else {
                    emailOrPhoneStr = firstPhoneWithLabel;
                }
            }

            // The line is hidden when neither an email nor a phone is present.
            holder.emailTextInputEditText.setVisibility(!TextUtils.isEmpty(emailOrPhoneStr) ? View.VISIBLE : View.GONE);
            holder.emailTextInputEditText.setText(emailOrPhoneStr);

            return itemView;
        }

    }
}
