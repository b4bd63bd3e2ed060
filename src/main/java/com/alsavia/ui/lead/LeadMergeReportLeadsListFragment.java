/*
 * Shows the leads as a list in which each row has a status circle (green when the lead has a
 * contact id, light gray otherwise), the lead's name and a chevron, and passes taps and button
 * clicks to a CallbackListener. The leads come from the Bundle written by newInstance and are read
 * in onActivityCreated, which installs the adapter. A row tap passes the lead at that position to
 * onLeadSelected. After the host changes a lead, refreshAdapter redraws the rows, which relies on
 * the adapter installed in onActivityCreated.
 */
package com.alsavia.ui.lead;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alsavia.R;
import com.alsavia.data.Lead;
import com.alsavia.databinding.LeadMergeReportLeadsListBinding;
import com.alsavia.ui.common.BaseListFragment;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;

/**
 * Fragment for displaying the list of leads to pick a contact for.
 */
public class LeadMergeReportLeadsListFragment extends BaseListFragment {

    /**
     * Row taps index into this list, so it must stay in the same order as the adapter's rows.
     */
    private ArrayList<Lead> mLeadsList = new ArrayList<>();
    /**
     * Set by the host; every handler checks for null, so events before a listener is set do
     * nothing.
     */
    private CallbackListener mCallbackListener;

    public LeadMergeReportLeadsListFragment() {
    }

    /**
     * The leads go into the arguments as a serializable value and are read back in
     * onActivityCreated.
     */
    public static LeadMergeReportLeadsListFragment newInstance(ArrayList<Lead> leadsList) {
        LeadMergeReportLeadsListFragment fragment = new LeadMergeReportLeadsListFragment();
        Bundle args = new Bundle(1);
        args.putSerializable(ArgumentKey.LEADS_LIST.getKey(), leadsList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LeadMergeReportLeadsListBinding binding = LeadMergeReportLeadsListBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        Button cancelButton = rootView.findViewById(R.id.cancelButton);
        Button doneButton = rootView.findViewById(R.id.doneButton);
        cancelButton.setOnClickListener(view -> {
            if (mCallbackListener != null) {
                mCallbackListener.onCancel();
            }
        });
        // Only reports the click; saving and closing are left to the listener.
        doneButton.setOnClickListener(view -> {
            if (mCallbackListener != null) {
                mCallbackListener.onDone();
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

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ArgumentKey.LEADS_LIST.getKey())) {
            // Without the argument the empty list from the field initializer stays in use, so the
            // adapter shows no rows.
            mLeadsList = (ArrayList<Lead>) arguments.getSerializable(ArgumentKey.LEADS_LIST.getKey());
        }

        setListAdapter(new LeadsListMergeReportArrayAdapter(getActivity(), mLeadsList));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        if (mCallbackListener != null) {
            // The clicked position maps directly to an index in mLeadsList.
            mCallbackListener.onLeadSelected(mLeadsList.get(position));
        }
    }

    /**
     * notifyDataSetChanged makes every visible row run getView again, so the status circles pick
     * up contact ids changed on the lead objects. The cast needs the adapter installed in
     * onActivityCreated.
     */
    public void refreshAdapter(ArrayList<Lead> leadsList) {
        this.mLeadsList = leadsList;

        LeadsListMergeReportArrayAdapter adapter = (LeadsListMergeReportArrayAdapter) getListAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * @param callbackListener Listener notified when the cancel or done button is clicked
     *                         or a lead is chosen.
     */
    public void setCallbackListener(final CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    public interface CallbackListener {
        /**
         * Called when the cancel button is clicked.
         */
        void onCancel();

        /**
         * Called when the done button is clicked.
         */
        void onDone();

        /**
         * Called after a lead is selected.
         *
         * @param currentLead Lead selected to show the contact list.
         */
        void onLeadSelected(Lead currentLead);
    }

    /**
     * Key names used to identify data in Bundle objects.
     */
    public enum ArgumentKey {
        LEADS_LIST;

        public String getKey() {
            return this.name();
        }
    }

    /**
     * ArrayAdapter extension for use with a List of Lead objects,
     * and a specialized ViewHolder.
     */
    private class LeadsListMergeReportArrayAdapter extends ArrayAdapter<Lead> {

        /**
         * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        private class ViewHolder {
            protected TextView nameTextView;
            protected ImageView contactSelectedImageView;
            protected ImageView arrowImageView;
        }

        public LeadsListMergeReportArrayAdapter(Context context, ArrayList<Lead> leadsList) {
            super(context, R.layout.lead_merge_report_leads_list_item, leadsList);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View itemView;
            Lead lead = getItem(position);
            LeadMergeReportLeadsListFragment.LeadsListMergeReportArrayAdapter.ViewHolder holder;

            // A null convertView means a fresh row must be inflated; otherwise the recycled row's
            // cached holder is reused.
            if (convertView == null) {
                holder = new LeadMergeReportLeadsListFragment.LeadsListMergeReportArrayAdapter.ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                itemView = inflater.inflate(R.layout.lead_merge_report_leads_list_item, parent, false);
                holder.contactSelectedImageView = itemView.findViewById(R.id.contactSelectedImageView);
                holder.nameTextView = itemView.findViewById(R.id.nameTextView);
                holder.arrowImageView = itemView.findViewById(R.id.arrowImageView);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (LeadMergeReportLeadsListFragment.LeadsListMergeReportArrayAdapter.ViewHolder) itemView.getTag();
            }

            // Green circle when the lead already has a contact chosen, gray otherwise
            int selectedStatusId = R.color.light_gray;
            if (!TextUtils.isEmpty(lead.getContactId())) {
                selectedStatusId = R.color.green;
            }
            Activity activity = requireActivity();
            Drawable statusDrawable = UIUtil.getDrawable(activity.getResources(), R.drawable.common_circle_transparent);
            statusDrawable.setColorFilter(getResources().getColor(selectedStatusId), PorterDuff.Mode.SRC_ATOP);
            // The circle's color is set on every call, so a recycled row never keeps the status of
            // the lead it showed before.
            UIUtil.setBackground(holder.contactSelectedImageView, statusDrawable);

            holder.nameTextView.setText(lead.getFullName());

            // The chevron is tinted dark gray on every row regardless of the lead's status.
            Drawable moveToDrawable = UIUtil.getDrawable(getResources(), R.drawable.ic_chevron_right, true);
            DrawableCompat.setTint(moveToDrawable, getResources().getColor(R.color.darker_gray));
            holder.arrowImageView.setImageDrawable(moveToDrawable);
            return itemView;
        }
    }
}
