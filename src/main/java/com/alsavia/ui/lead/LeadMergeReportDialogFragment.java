/*
 * Runs a two-page pager inside a dialog that cannot be cancelled: the leads list at index 0 and
 * the contacts list at index 1, built in code, with the edited leads handed to a listener at the
 * end. onCreateView reads the leads and a map from lead id to candidate contacts, clears contact
 * ids not found among a lead's candidates, and then builds both pages with callbacks that switch
 * pages and finish. With one lead the dialog opens on the contacts page, and done or cancel there
 * closes it. With several leads the contacts page returns to the leads list, and only the leads
 * page's done saves. Pages the child fragment manager restores after recreation are removed, so
 * only pages wired to this instance are shown.
 */
package com.alsavia.ui.lead;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.data.Lead;
import com.alsavia.ui.common.component.NonSwipeableViewPager;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dialog fragment letting the user pick a contact for each lead, through a leads list page and a contacts list page.
 */
public class LeadMergeReportDialogFragment extends BaseDialogFragment {

    /**
     * Both title views are filled by refreshTitleAndSubtitle according to the current page.
     */
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    /**
     * Page changes happen only through setCurrentItem, called in onCreateView and in the page
     * callbacks.
     */
    private NonSwipeableViewPager mViewPager;
    private CallbackListener mCallbackListener;
    /**
     * Both page references are kept so each page's callbacks can reach the other: onLeadSelected
     * binds the contacts page, and the contacts page's onDone refreshes the leads page.
     */
    private LeadMergeReportLeadsListFragment mLeadMergeReportLeadsListFragment;
    private LeadMergeReportContactsListFragment mLeadMergeReportContactsListFragment;

    /**
     * Changed in place by the contacts page's onDone and passed whole to onChangeToSave.
     */
    private ArrayList<Lead> mLeadsList = new ArrayList<>();
    /**
     * Looked up by lead id whenever the contacts page is bound to a lead.
     */
    private HashMap<String, ArrayList<Contact>> mMultipleContacts = new HashMap<>();

    public LeadMergeReportDialogFragment() {
    }

    /**
     * Both collections go into the arguments as serializable values and are read back in
     * onCreateView.
     */
    public static LeadMergeReportDialogFragment newInstance(ArrayList<Lead> leadsList, HashMap<String, ArrayList<Contact>> multipleContacts) {
        LeadMergeReportDialogFragment fragment = new LeadMergeReportDialogFragment();
        Bundle args = new Bundle(2);
        args.putSerializable(ArgumentKey.LEADS_LIST.getKey(), leadsList);
        args.putSerializable(ArgumentKey.MULTI_CONTACTS.getKey(), multipleContacts);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(ArgumentKey.LEADS_LIST.getKey())) {
                mLeadsList = (ArrayList<Lead>) arguments.getSerializable(ArgumentKey.LEADS_LIST.getKey());
            }
            if (arguments.containsKey(ArgumentKey.MULTI_CONTACTS.getKey())) {
                mMultipleContacts = (HashMap<String, ArrayList<Contact>>) arguments.getSerializable(ArgumentKey.MULTI_CONTACTS.getKey());
            }
            // Runs before the pages are built, so both pages start from contact choices that exist
            // among each lead's candidates.
            sanitizeLeadsList(mLeadsList, mMultipleContacts);
        }

        // Back presses and outside taps do not close the dialog; it closes only through dismiss in
        // the page callbacks.
        setCancelable(false);

        getResources();
        LinearLayout containLayout = new LinearLayout(getActivity());
        containLayout.setOrientation(LinearLayout.VERTICAL);
        mTitleTextView = new TextView(requireContext());
        containLayout.addView(mTitleTextView);
        mSubtitleTextView = new TextView(getActivity());
        mSubtitleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT));
        // Dimension resources are in pixels and are truncated to int for setPadding.
        int dialogHorizontalPadding = (int) getResources().getDimension(R.dimen.common_dialog_content_padding_start),
                dialogHorizontalPaddingEnd = (int) getResources().getDimension(R.dimen.common_dialog_content_padding_end),
                dialogVerticalPadding = (int) getResources().getDimension(R.dimen.common_dialog_content_padding_top);
        mTitleTextView.setPadding(dialogHorizontalPadding, dialogVerticalPadding, dialogHorizontalPaddingEnd, dialogVerticalPadding);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mSubtitleTextView.setPadding(dialogHorizontalPadding, dialogVerticalPadding, dialogHorizontalPaddingEnd, dialogVerticalPadding);
        mSubtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        containLayout.addView(mSubtitleTextView);

        mViewPager = new NonSwipeableViewPager(getActivity());
        // The fragment-based pager adapter places its pages in this container by id, so the pager
        // needs one.
        mViewPager.setId(R.id.viewpager);
        // Pages restored by the child fragment manager carry no callbacks, so they are replaced by
        // the new pages built below.
        if (savedInstanceState != null && !getChildFragmentManager().getFragments().isEmpty()) {
            // commitNow finishes the removal synchronously, so the old pages are gone before the
            // new adapter is attached.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        }
        final LeadMergeReportDialogFragment.LeadMergeReportPagerAdapter leadMergeReportPagerAdapter = new LeadMergeReportDialogFragment.LeadMergeReportPagerAdapter(
                getChildFragmentManager(), getViewPagerFragments());
        mViewPager.setAdapter(leadMergeReportPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the title and subtitle in step with each page switch made by the
                // callbacks.
                refreshTitleAndSubtitle();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        containLayout.addView(mViewPager);
        // With a single lead the contacts page, already bound through newInstance in
        // getViewPagerFragments, is shown at once and the leads page is never reached.
        if (mLeadsList.size() == 1) {
            mViewPager.setCurrentItem(ViewPagerIndex.CONTACTS_LIST.getIndex());
        }
        // Called after any setCurrentItem above, so the first title matches the page actually
        // shown.
        refreshTitleAndSubtitle();

        return containLayout;
    }

    /**
     * @param callbackListener Listener notified when the lead contact choices are ready to be saved.
     */
    public void setCallbackListener(final CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Uses the leads-page strings unless the current item is the contacts page at index 1.
     */
    private void refreshTitleAndSubtitle() {
        int title = R.string.leads_multi_contacts_select_lead_dialog_title;
        int subTitle = R.string.leads_multi_contacts_select_lead_dialog_subtitle;

        if (mViewPager.getCurrentItem() == LeadMergeReportDialogFragment.ViewPagerIndex.CONTACTS_LIST.getIndex()) {
            title = R.string.leads_multi_contacts_select_contact_dialog_title;
            subTitle = R.string.leads_multi_contacts_select_contact_dialog_subtitle;
        }
        mTitleTextView.setText(getString(title));
        mSubtitleTextView.setText(getString(subTitle));
    }

    /**
     * Method to remove any not-existent contactIDs from the leadsList.
     */
    private void sanitizeLeadsList(List<Lead> leadsList, HashMap<String, ArrayList<Contact>> multipleLeadsContactsMap) {
        // Changes the leads in place. Example: a lead with contact id "c2" and candidates c1 and
        // c3 is reset to null; with contact id "c1" it is kept. Leads whose contact id is empty
        // are skipped.
        for (Lead lead : leadsList) {
            if (!TextUtils.isEmpty(lead.getContactId())) {
                List<Contact> contactsList = multipleLeadsContactsMap.get(lead.getId());
                boolean isStillValidContact = false;
                for (Contact contact : contactsList) {
                    if (contact.getId().equals(lead.getContactId())) {
                        isStillValidContact = true;
                    }
                }
                if (!isStillValidContact) {
                    lead.setContactId(null);
                }
            }
        }
    }

    /**
     * Get the List of Fragments used by the PagerAdapter.
     *
     * @return A List of Fragment objects for each page of the PagerAdapter.
     */
    private List getViewPagerFragments() {
        // Fresh page instances are built on each onCreateView, so they always carry callbacks
        // bound to this dialog.
        mLeadMergeReportLeadsListFragment = LeadMergeReportLeadsListFragment.newInstance(mLeadsList);
        mLeadMergeReportLeadsListFragment.setCallbackListener(new LeadMergeReportLeadsListFragment.CallbackListener() {
            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onDone() {
                if (mCallbackListener != null) {
                    // The whole list is passed on, including leads that still have no contact.
                    mCallbackListener.onChangeToSave(mLeadsList);
                }
                dismiss();
            }

            @Override
            public void onLeadSelected(Lead currentLead) {
                // Binds the contacts page to the tapped lead's candidates before switching to it,
                // so the page never shows a previous lead's list.
                mLeadMergeReportContactsListFragment.bindLeadAndContacts(currentLead, mMultipleContacts.get(currentLead.getId()));
                mViewPager.setCurrentItem(LeadMergeReportDialogFragment.ViewPagerIndex.CONTACTS_LIST.getIndex());
            }
        });

        // With several leads the contacts page starts empty and is filled by onLeadSelected; with
        // one lead it receives that lead at creation. The list must hold at least one lead, since
        // get(0) would throw otherwise.
        if (mLeadsList.size() > 1) {
            mLeadMergeReportContactsListFragment = LeadMergeReportContactsListFragment.newInstance();
        } else {
            Lead lead = mLeadsList.get(0);
            mLeadMergeReportContactsListFragment = LeadMergeReportContactsListFragment.newInstance(lead, mMultipleContacts.get(lead.getId()));
        }
        mLeadMergeReportContactsListFragment.setCallbackListener(new LeadMergeReportContactsListFragment.CallbackListener() {
            @Override
            public void onCancel() {
                // Cancel on the contacts page goes back to the leads page when there is one;
                // otherwise it closes the dialog.
                if (mLeadsList.size() > 1) {
                    mViewPager.setCurrentItem(LeadMergeReportDialogFragment.ViewPagerIndex.LEADS_LIST.getIndex());
                } else {
                    dismiss();
                }
            }

            @Override
            public void onDone(Lead currentLead, Contact selectedContact) {
                // Finds the lead with indexOf, which relies on Lead equality, and copies the
                // chosen contact id onto that list entry. With several leads the leads page is
                // redrawn to show the new status; with one lead the result is saved at once.
                int leadsListIndex = mLeadsList.indexOf(currentLead);
                mLeadsList.get(leadsListIndex).setContactId(currentLead.getContactId());
                if (mLeadsList.size() > 1) {
                    mLeadMergeReportLeadsListFragment.refreshAdapter(mLeadsList);
                    mViewPager.setCurrentItem(LeadMergeReportDialogFragment.ViewPagerIndex.LEADS_LIST.getIndex());
                } else {
                    if (mCallbackListener != null) {
                        mCallbackListener.onChangeToSave(mLeadsList);
                    }
                    dismiss();
                }
            }
        });
        List<Fragment> pagesFragmentsList = new ArrayList<>();
        pagesFragmentsList.add(mLeadMergeReportLeadsListFragment);
        pagesFragmentsList.add(mLeadMergeReportContactsListFragment);
        return pagesFragmentsList;
    }

    /**
     * Indexes of the pages of the view pager.
     */
    public enum ViewPagerIndex {
        /**
         * These indices match the order in which getViewPagerFragments adds the pages.
         */
        LEADS_LIST(0),
        CONTACTS_LIST(1);

        int mIndex;

        ViewPagerIndex(final int argument) {
            this.mIndex = argument;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    /**
     * Key names used to identify data in Bundle objects.
     */
    public enum ArgumentKey {
        /**
         * Each constant's name is used as its Bundle key.
         */
        MULTI_CONTACTS, LEADS_LIST;

        public String getKey() {
            return this.name();
        }
    }

    /**
     * Pager adapter for the viewPager.
     */
    private static class LeadMergeReportPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the page instances built by getViewPagerFragments; getItem returns them by
         * position, so their order must match ViewPagerIndex.
         */
        private List<Fragment> mPagesFragmentsList;

        public LeadMergeReportPagerAdapter(final FragmentManager fragMan, final List<Fragment> pagesFragmentsList) {
            super(fragMan);
            this.mPagesFragmentsList = pagesFragmentsList;
        }

        @Override
        public Fragment getItem(final int i) {
            return mPagesFragmentsList.get(i);
        }

        @Override
        public int getCount() {
            return mPagesFragmentsList.size();
        }

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader) {
            // Saved pages are not reused; the pages given to this adapter are always shown.
        }
    }

    public interface CallbackListener {
        /**
         * Receives the same list the dialog edited, with each lead's contact id set or cleared.
         */
        void onChangeToSave(ArrayList<Lead> leadsList);
    }
}
