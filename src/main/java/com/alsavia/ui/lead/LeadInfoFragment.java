package com.alsavia.ui.lead;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.quanelor.core.DataUtil;
import com.quanelor.data.Language;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.interactor.language.GetContactLanguagesInteractor;
import com.quanelor.interactor.lead.GetLeadStatusLabelInteractor;
import com.alsavia.R;
import com.alsavia.data.Lead;
import com.alsavia.databinding.LeadInfoFragBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.profile.LabelRecyclerViewInfoLayout;
import com.alsavia.ui.profile.LabelValueInfoLayout;
import com.alsavia.ui.profile.ProfileInfoFragment;
import com.alsavia.ui.profile.ProfileInformationActivity;
import com.alsavia.ui.utils.DateUtil;

import java.util.Date;

import org.koin.java.KoinJavaComponent;

/**
 * Lead details screen that shows the lead's fields, lets the user accept or reject it, and opens
 * the linked contact once it is accepted.
 */
public class LeadInfoFragment extends ProfileInfoFragment {

	private LabelValueInfoLayout mLanguageLayout;
	private LabelValueInfoLayout mSourceLayout;
	private LabelRecyclerViewInfoLayout mPhonesLayout;
	private LabelRecyclerViewInfoLayout mEmailsLayout;
	private LabelRecyclerViewInfoLayout mAddressLayout;
	private LabelValueInfoLayout mStatusLayout;
	private LabelValueInfoLayout mMessageLayout;
	private LinearLayout mButtonsLayout;
	private Button mAcceptLeadButton;
	private Button mRejectLeadButton;
	private Button mViewContactButton;

	private NestedScrollView mDetailsNestedScrollView;
	private Lead mLead;
	private LeadInfoFragmentViewModel mViewModel;
	/**
	 * The helper to update the lead status
	 **/
	private UpdateLeadsMultipleContacts mUpdateLeadsMultipleContacts = null;


	/**
	 * The three values are packed into the fragment arguments so they survive recreation;
	 * getProfileId() later reads the lead id from them.
	 */
	public static LeadInfoFragment newInstance(String leadId, String leadKey, String leadMembershipKey) {

		LeadInfoFragment f = new LeadInfoFragment();
		f.setArguments(getBundle(leadId, leadKey, leadMembershipKey));
		return f;
	}


	@Override
	protected ScreenNameUtil.TrackedScreen getTrackedScreen() {
		return ScreenNameUtil.TrackedScreen.LEAD_DETAILS;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = LeadInfoFragBinding.inflate(inflater, container, false).getRoot();

		mDetailsNestedScrollView = rootView.findViewById(R.id.detailsNestedScrollView);
		mLanguageLayout = rootView.findViewById(R.id.languageLayout);
		mPhonesLayout = rootView.findViewById(R.id.phonesLayout);
		mEmailsLayout = rootView.findViewById(R.id.emailsLayout);
		mAddressLayout = rootView.findViewById(R.id.addressLayout);
		mSourceLayout = rootView.findViewById(R.id.sourceLayout);
		mStatusLayout = rootView.findViewById(R.id.statusLayout);
		mMessageLayout = rootView.findViewById(R.id.messageLayout);
		mButtonsLayout = rootView.findViewById(R.id.buttonsLayout);

		mAcceptLeadButton = rootView.findViewById(R.id.acceptLeadButton);
		// These click handlers read mUpdateLeadsMultipleContacts and mLead only when clicked; the
		// helper is created further down in onCreateView, before any click can happen.
		mAcceptLeadButton.setOnClickListener(v -> mUpdateLeadsMultipleContacts.confirmUpdateLeadsStatuses(new LeadStatus.Accepted(), mLead));
		mRejectLeadButton = rootView.findViewById(R.id.rejectLeadButton);
		mRejectLeadButton.setOnClickListener(v -> mUpdateLeadsMultipleContacts.confirmUpdateLeadsStatuses(new LeadStatus.Rejected(), mLead));
		mViewContactButton = rootView.findViewById(R.id.viewContactButton);

		// Setup the update lead status helper for single lead
		initUpdateLeadStatusHelper();

		// initialize the view model
		initViewModel(getProfileId());

		return rootView;
	}


	/**
	 * Initialize the update lead status helper
	 */
	private void initUpdateLeadStatusHelper() {
		// Must exist before onStop runs, because onStop calls cancelAllWebRequest on it without a
		// null check.
		mUpdateLeadsMultipleContacts = new UpdateLeadsMultipleContacts(getContext(), new UpdateLeadsMultipleContacts.UpdateCallback() {

			@Override
			public void notifyStartUpdateRequest() {

				showProgressDialog(true);
			}


			@Override
			public void notifyEndUpdateRequest() {

				hideProgressDialog();
			}


			@Override
			public void refreshUI() {
				// After a status change the parent list is refreshed and the lead is fetched
				// again, so both the list and the buttons show the new status.
				refreshParentList();
				mViewModel.refreshLeadInfo();
			}
		});
	}


	@Override
	public void onStop() {

		super.onStop();

		// Cancel any get web request currently executing
		mUpdateLeadsMultipleContacts.cancelAllWebRequest();
	}

	/*--------------------------------------------------------------------------*
	 |	PROGRESS DIALOG AND REFRESH LIST
	 *--------------------------------------------------------------------------*/

	@Override
	protected void showProgressDialog(boolean showPlaceHolder) {
		// With false nothing changes, so a reload of a lead already on screen keeps the old
		// content visible instead of blanking it.
		if (showPlaceHolder) {
			mDetailsNestedScrollView.setVisibility(View.INVISIBLE);
			mButtonsLayout.setVisibility(View.GONE);
		}
	}


	@Override
	protected void hideProgressDialog() {
		// Only the details are shown again; the buttons layout is restored by bindLeadActions.
		mDetailsNestedScrollView.setVisibility(View.VISIBLE);
	}


	/**
	 * Initialize the view model
	 *
	 * @param leadId The lead id
	 */
	private void initViewModel(String leadId) {
		mViewModel = ViewModelProviders
			.of(this, new LeadInfoFragmentViewModelFactory())
			.get(LeadInfoFragmentViewModel.class);
		// Observers use the view lifecycle, so when the view is recreated they are not registered
		// twice on the retained view model.
		mViewModel.getLead().observe(getViewLifecycleOwner(), this::bindLeadInfo);
		mViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
			if (loading != null && loading) {
				// The placeholder (hidden details) is shown only on the first load, when no lead
				// has been bound yet.
				showProgressDialog(mLead == null);
			} else {
				hideProgressDialog();
			}
		});
		mViewModel.isParentListDirty().observe(getViewLifecycleOwner(), isParentListDirty -> {
			if (isParentListDirty) {
				refreshParentList();
			}
		});
		// Called after the observers are attached, so a lead the view model already holds is
		// delivered straight to bindLeadInfo.
		mViewModel.init(leadId);
	}


	/**
	 * Bind the lead info into the layout
	 *
	 * @param lead The lead data
	 */
	private void bindLeadInfo(Lead lead) {
		mLead = lead;

		if (lead != null) {
			// Bind the header component
			bindHeaderToolbarAndPicturesLayout(lead.getFullName());

			// Language
			String language = supportMultipleLanguages() ? getLanguageLabel(lead.getLanguage()) : null;
			// With one contact language or fewer the row gets null; a key with no match also
			// yields null.
			bindLabelValueLayout(mLanguageLayout, language);
			// Phones & email & address
			boolean hasEmail = !TextUtils.isEmpty(lead.getEmail());
			boolean hasAddress = !DataUtil.isEmpty(lead.getAddress());
			// The flags passed to the phone and email rows tell each one whether another contact
			// row follows it.
			bindPhoneListLayout(mPhonesLayout, lead.getPhones(), hasEmail || hasAddress);
			bindEmailLayout(mEmailsLayout, lead.getEmail(), hasAddress);
			bindAddressLayout(mAddressLayout, lead.getAddress());
			// Source
			bindLabelValueLayout(mSourceLayout, lead.getSource());
			// Status
			bindStatusAndDate(lead);
			// Message
			mMessageLayout.setValueTextViewLargerTextSize();
			bindLabelValueLayout(mMessageLayout, lead.getMessage());
			// Buttons Action
			bindLeadActions(lead);

		} else {
			// No lead has been found for this id => display error
			onProfileNotFound();

			// Hide lead layouts and buttons
			mDetailsNestedScrollView.setVisibility(View.GONE);
			mButtonsLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * Check if the app support multiple contact languages
	 *
	 * @return True if the app support multiple languages
	 */
	private boolean supportMultipleLanguages() {
		// "More than one" means at least 2 languages; a list of size 1 or 0 counts as
		// single-language.
		return KoinJavaComponent.inject(GetContactLanguagesInteractor.class).getValue().execute().size() > 1;
	}


	/**
	 * Get the label of the contact language with the given key.
	 *
	 * @return The language label, or null if not found
	 */
	private String getLanguageLabel(String langKey) {
		for (Language language : KoinJavaComponent.inject(GetContactLanguagesInteractor.class).getValue().execute()) {
			// Calls equals on the language key, so langKey may be null and simply finds no match.
			if (language.getKey().equals(langKey)) { return language.getLabel(); }
		}
		return null;
	}


	/**
	 * Bind the lead status and update the date information accordingly
	 *
	 * @param lead The lead data
	 */
	private void bindStatusAndDate(Lead lead) {

		Date statusDate;
		LeadStatus leadStatus = lead.getStatus();
		// Rejected with an empty or missing rejected-date list falls through to the created date.
		if (leadStatus instanceof LeadStatus.Accepted) {
			// Accepted status => accepted date
			statusDate = lead.getAcceptedDate();
		} else if (leadStatus instanceof LeadStatus.Rejected && !DataUtil.isEmpty(lead.getRejectedDates())) {
			// Rejected status => last rejected date
			statusDate = lead.getRejectedDates().get(lead.getRejectedDates().size()-1);
		} else {
			// Other status (New, Pending) => created date
			statusDate = lead.getCreatedDate();
		}

		// Bind status with date
		String statusLabel = KoinJavaComponent.inject(GetLeadStatusLabelInteractor.class).getValue().execute(leadStatus).getLabel();
		// With no date the status label is shown by itself, without a relative time.
		if (statusDate != null) {
			String date = DateUtil.getDateTimeDiffInString(getResources(), statusDate, new Date());
			statusLabel = getString(R.string.lead_info_status_date, statusLabel, date);
		}
		bindLabelValueLayout(mStatusLayout, statusLabel);
	}


	/**
	 * Bind the lead actions
	 *
	 * @param lead The lead data
	 */
	private void bindLeadActions(Lead lead) {
		// Reset first so a lead that was accepted earlier does not keep a stale View Contact
		// button.
		mViewContactButton.setVisibility(View.GONE);

		if (lead.getStatus() instanceof LeadStatus.Accepted) {
			// Accepted lead => Hide Accept & Reject buttons and show View Contact button if contact id is set
			mAcceptLeadButton.setVisibility(View.GONE);
			mRejectLeadButton.setVisibility(View.GONE);

			// The contact id is copied into a local before the listener is set, so the click opens
			// the contact of the lead bound here.
			if (!TextUtils.isEmpty(lead.getContactId())) {
				String contactId = lead.getContactId();
				mViewContactButton.setVisibility(View.VISIBLE);
				mViewContactButton.setOnClickListener(view -> {
					// Launch Contact Information Activity with the contact id this lead was accepted to
					Intent intent = new Intent(getContext(), ProfileInformationActivity.class);
					intent.putExtra(ProfileInformationActivity.IntentKey.PROFILE_TYPE.getKey(), ProfileInformationActivity.Type.CONTACT);
					intent.putExtra(ProfileInformationActivity.IntentKey.PROFILE_ID.getKey(), contactId);
					startActivity(intent);
				});
			}

		} else if (lead.getStatus() instanceof LeadStatus.Rejected) {
			// Rejected lead => Show Accept button
			mAcceptLeadButton.setVisibility(View.VISIBLE);
			mRejectLeadButton.setVisibility(View.GONE);

		} else {
			// Other status (New, Pending) => Show Accept & Reject buttons
			mAcceptLeadButton.setVisibility(View.VISIBLE);
			mRejectLeadButton.setVisibility(View.VISIBLE);
		}

		// Show|Hide Buttons Layout
		showHideButtonsLayout();
	}


	/**
	 * Show the buttons layout if any buttons is visible, otherwise hide it
	 */
	private void showHideButtonsLayout() {

		// The container is shown only when at least one of the three buttons is visible, so it
		// never shows up empty.
		if (mAcceptLeadButton.getVisibility() == View.VISIBLE || mRejectLeadButton.getVisibility() == View.VISIBLE || mViewContactButton.getVisibility() == View.VISIBLE) {
			mButtonsLayout.setVisibility(View.VISIBLE);
		} else {
			mButtonsLayout.setVisibility(View.GONE);
		}
	}
}
