/*
 * Shows a form for adding a new contact or editing an existing one, fed by a view model and
 * reporting outcomes to a listener. The factory methods pack a contact id, off-market owner info
 * and name, and a cancel-button flag into the arguments, which onCreate reads back. onCreateView
 * builds the dropdowns and lists, then wires the view model, whose contact observer fills the
 * form. Saving copies the form into mContact, checks the last name and email, and calls update
 * when an id was passed or add otherwise. Add, update and delete responses are forwarded to the
 * listener found in onAttach, and the loading state toggles a progress bar and the menu items.
 */
package com.alsavia.ui.contact.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelValue;
import com.quanelor.data.address.Address;
import com.quanelor.data.importantdate.ImportantDate;
import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.interactor.language.GetContactLanguagesInteractor;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.databinding.ContactEditFragBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.AddContactsResponse;
import com.alsavia.network.DeleteContactsResponse;
import com.alsavia.network.UpdateContactsResponse;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.GenderExposedDropdownMenuAdapter;
import com.alsavia.ui.common.LanguageExposedDropdownMenuAdapter;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.profile.ImportantDatesEditRecyclerViewAdapter;
import com.alsavia.ui.profile.OnProfileEditFragmentEventListener;
import com.alsavia.ui.profile.PhonesEditRecyclerViewAdapter;
import com.alsavia.ui.utils.ContactsDeleteWarningsManager;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * Edit/Add a Contact.
 */
public class ContactEditFragment extends BaseFragment {

	/**
	 * Placeholder id given to a contact created here before it is sent; the add response maps this
	 * same key to the id the server assigned.
	 */
	public static final String DEFAULT_NEW_CONTACT_ID = "new";

	private ContactEditFragBinding mBinding;

	private OnProfileEditFragmentEventListener mCallback;

	private Menu mActionMenu;

	/**
	 * Contact being edited, shared by binding, saving and the response handlers; null until the
	 * view model delivers one or saveDataToContactObject creates one.
	 */
	private Contact mContact;

	private OwnerInfo mOffMarketOwnerInfo;

	private String mOffMarketContactName;

	/**
	 * Set only when a non-empty id was passed; its presence picks update over add and the toolbar
	 * title.
	 */
	private String mContactId;

	/**
	 * Last dropdown picks, null until the user picks or a contact is bound; saving writes them
	 * only when non-null, so an untouched dropdown keeps the contact's existing value.
	 */
	private LabelValue selectedLanguage;
	private LabelValue selectedGender;

	private boolean mIsCancelButtonVisible;

	private ContactEditFragmentViewModel mViewModel;

	/**
	 * Keys for the argument bundle; getKey returns the constant's name, e.g. "CONTACT_ID".
	 */
	public enum ArgumentKey {
		CONTACT_ID,
		OFF_MARKET_CONTACT_NAME,
		OFF_MARKET_OWNER_INFO,
		IS_CANCEL_BUTTON_VISIBLE;

		public String getKey() {
			return toString();
		}
	}

	/**
	 * Empty add form with no preset contact.
	 */
	public static ContactEditFragment newInstance(final boolean isCancelButtonVisible) {
		return newInstance(null, null, isCancelButtonVisible);
	}

	/**
	 * Add form prefilled from an off-market owner.
	 */
	public static ContactEditFragment newInstance(final String offMarketContactName,
	                                              final OwnerInfo offMarketOwnerInfo,
	                                              final boolean isCancelButtonVisible) {
		return newInstance(offMarketContactName, offMarketOwnerInfo, null, isCancelButtonVisible);
	}

	/**
	 * Edit form for the contact with the given id.
	 */
	public static ContactEditFragment newInstance(String contactId, boolean isCancelButtonVisible) {
		return newInstance(null, null, contactId, isCancelButtonVisible);
	}

	/**
	 * An empty contact id is left out, so the fragment treats it as an add. Owner info and name
	 * are stored only as a pair: passing just one of them drops both.
	 */
	public static ContactEditFragment newInstance(final String offMarketContactName,
	                                              final OwnerInfo offMarketOwnerInfo,
	                                              final String contactId,
	                                              final boolean isCancelButtonVisible) {
		ContactEditFragment contactEditFragment = new ContactEditFragment();
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(contactId)) {
			bundle.putString(ArgumentKey.CONTACT_ID.getKey(), contactId);
		}
		if (offMarketOwnerInfo != null && offMarketContactName != null) {
			bundle.putSerializable(ArgumentKey.OFF_MARKET_OWNER_INFO.getKey(), offMarketOwnerInfo);
			bundle.putSerializable(ArgumentKey.OFF_MARKET_CONTACT_NAME.getKey(), offMarketContactName);
		}
		bundle.putBoolean(ArgumentKey.IS_CANCEL_BUTTON_VISIBLE.getKey(), isCancelButtonVisible);
		contactEditFragment.setArguments(bundle);
		return contactEditFragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so the framework calls onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);

		// Without arguments every field stays null or false, giving an add form with the cancel
		// item hidden.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mContactId = bundle.getString(ArgumentKey.CONTACT_ID.getKey());
			mIsCancelButtonVisible = bundle.getBoolean(ArgumentKey.IS_CANCEL_BUTTON_VISIBLE.getKey());
			mOffMarketOwnerInfo = (OwnerInfo) bundle.getSerializable(ArgumentKey.OFF_MARKET_OWNER_INFO.getKey());
			mOffMarketContactName = bundle.getString(ArgumentKey.OFF_MARKET_CONTACT_NAME.getKey());
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		mBinding = ContactEditFragBinding.inflate(inflater, container, false);

		// Adapters are set here before the view model is wired, because the contact observer's
		// bind methods cast and use these exact adapters.
		initLanguageDropdownMenu();
		initGenderDropdownMenu();
		initPhonesRecyclerView();
		initImportantDatesRecyclerView();

		setupToolbar();
		// Relies on mContactId having been read in onCreate.
		initViewModel(mContactId);

		return mBinding.getRoot();
	}

	/**
	 * Init language dropdown menu.
	 */
	private void initLanguageDropdownMenu() {
		final LanguageExposedDropdownMenuAdapter languageAdapter = new LanguageExposedDropdownMenuAdapter(getContext(), true);
		mBinding.languageExposedDropdownMenu.setAdapter(languageAdapter);
		mBinding.languageExposedDropdownMenu.setOnItemClickListener((parent, view, position, id) -> {
			// The picked entry is stored even at position 0, so saving writes that empty option's
			// value; only the visible text is cleared.
			selectedLanguage = ((LanguageExposedDropdownMenuAdapter) mBinding.languageExposedDropdownMenu.getAdapter()).getLanguage(position);
			if (position == 0) {
				// First option is an empty choice, so clear and unfocus the dropdown
				mBinding.languageExposedDropdownMenu.getText().clear();
				mBinding.languageExposedDropdownMenu.clearFocus();
			}
		});

		// Hide the field if there are not at least two languages available
		GetContactLanguagesInteractor getContactLanguagesInteractor = KoinJavaComponent.inject(GetContactLanguagesInteractor.class).getValue();
		// The language field shows only when more than one language is available; with a single
		// language it is hidden, though its value is still saved if set.
		mBinding.languageExposedDropdownMenu.setVisibility(getContactLanguagesInteractor.execute().size() > 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Init gender dropdown menu.
	 */
	private void initGenderDropdownMenu() {
		final GenderExposedDropdownMenuAdapter genderAdapter = new GenderExposedDropdownMenuAdapter(getContext());
		mBinding.genderExposedDropdownMenu.setAdapter(genderAdapter);
		mBinding.genderExposedDropdownMenu.setOnItemClickListener((parent, view, position, id) -> {
			selectedGender = ((GenderExposedDropdownMenuAdapter) mBinding.genderExposedDropdownMenu.getAdapter()).getGender(position);
			if (position == 0) {
				// First option is an empty choice, so clear and unfocus the dropdown
				mBinding.genderExposedDropdownMenu.getText().clear();
				mBinding.genderExposedDropdownMenu.clearFocus();
			}
		});
	}

	private void setupToolbar() {
		BaseAppCompatActivity parent = UIUtil.getBaseAppCompatActivity(getActivity());
		if (parent != null) {
			parent.setToolbarHomeIcon(true);
			// An off-market contact has no id, so it also gets the add title.
			parent.setToolbarTitle(TextUtils.isEmpty(mContactId) ? R.string.contact_edit_add_title : R.string.contact_edit_update_title);
		}
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);

		// This makes sure that the container activity (or parent fragment) has implemented
		// the callback interface. If not, it throws an exception.
		if (getParentFragment() instanceof OnProfileEditFragmentEventListener) {
			mCallback = (OnProfileEditFragmentEventListener) getParentFragment();
		} else if (context instanceof OnProfileEditFragmentEventListener) {
			mCallback = (OnProfileEditFragmentEventListener) context;
		} else {
			throw new ClassCastException(context.toString() + " must implement " + OnProfileEditFragmentEventListener.class.getName());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Cleared so observers firing after detach skip the listener calls, which all check for
		// null.
		mCallback = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		BaseAppCompatActivity parent = UIUtil.getBaseAppCompatActivity(getActivity());
		if (parent != null) {
			// Reports the screen name on every resume, including returns from other screens.
			parent.setCurrentScreenName(ScreenNameUtil.TrackedScreen.CONTACT_FORM.getScreenName());
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.contact_add_update_menu, menu);
		mActionMenu = menu;

		// An add form enables its items at once; an edit form waits until the loading observer
		// calls enableActionMenu after the contact loads.
		if (TextUtils.isEmpty(mContactId)) {
			enableActionMenu();

			// On a plain add form the delete item stays visible.
			if (mOffMarketOwnerInfo != null) { // Hide delete button when we are adding a new off market contact
				mActionMenu.findItem(R.id.menu_delete).setVisible(false);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.menu_save) {
			saveContact();
		} else if (id == R.id.menu_delete) {
			showDeleteContactConfirm();
		} else if (id == R.id.menu_cancel) {
			if (mCallback != null) {
				mCallback.onAddUpdateCanceled();
			}
		}
		// The super result is returned even for items handled here.
		return super.onOptionsItemSelected(item);
	}

	// Show or Hide disabled menu items for edit/delete
	private void enableActionMenu() {
		if (mActionMenu != null) {
			for (int i = 0; i < mActionMenu.size(); i++) {
				final MenuItem item = mActionMenu.getItem(i);
				// Cancel is hidden when the flag is false; otherwise save, delete and cancel are
				// shown and enabled, and any other item is left as it is.
				if ((item.getItemId() == R.id.menu_cancel) && !mIsCancelButtonVisible) {
					item.setVisible(false);
				} else if (item.getItemId() == R.id.menu_save || item.getItemId() == R.id.menu_delete || item.getItemId() == R.id.menu_cancel) {
					item.setVisible(true);
					item.setEnabled(true);
				}
			}
		}
	}

	// Disable all menu items
	private void disableActionMenu() {
		// Items are disabled but stay visible while a request runs.
		if (mActionMenu != null) {
			for (int i = 0; i < mActionMenu.size(); i++) {
				final MenuItem item = mActionMenu.getItem(i);
				item.setEnabled(false);
			}
		}
	}

	/**
	 * Validates the contact edittext input has valid info to be saved.
	 */
	private boolean hasValidInfo() {
		// Only the last name is required; the email is checked separately in saveContact.
		return !TextUtils.isEmpty(mBinding.lastNameTextInputEditText.getText());
	}

	private void initViewModel(final String contactId) {
		// The view model is scoped to this fragment, so it outlives view recreation along with its
		// LiveData.
		mViewModel = ViewModelProviders.of(this, new ContactEditFragmentViewModelFactory(getContext())).get(ContactEditFragmentViewModel.class);
		observeContact();
		observeLoading();
		observeError();
		observeContactResponse();
		observeUpdateContactResponse();
		observeDeleteContactResponse();

		// A plain add form loads nothing, so mContact stays null until the first save builds it.
		if (!TextUtils.isEmpty(contactId)) {
			mViewModel.init(contactId);
		} else if (mOffMarketOwnerInfo != null) {
			mViewModel.init(mOffMarketContactName, mOffMarketOwnerInfo);
		}
	}

	private void observeContact() {
		mViewModel.getContact().observe(getViewLifecycleOwner(), this::bindContactDetails);
	}

	private void observeLoading() {
		mViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
			if (loading != null && loading) {
				// The content is hidden only on the first load, before any contact is bound;
				// during save or delete the form stays visible under the progress bar.
				showProgressDialog(mContact == null);
				disableActionMenu();
			} else {
				hideProgressDialog();
				enableActionMenu();
			}
		});
	}

	private void observeError() {
		mViewModel.getError().observe(getViewLifecycleOwner(), error -> {
			if (error != null) {
				ErrorDialogs.showErrorDialog(error.getCode(), error.getTitle(), error.getMessage());
			}
		});
	}

	private void observeContactResponse() {
		mViewModel.addContactsResponse().observe(getViewLifecycleOwner(), event -> {
			if (event == null) {
				return;
			}
			// Only non-null content is acted on, so an event that yields nothing is ignored.
			AddContactsResponse response = event.getContentIfNotHandled();
			if (response != null) {
				// The server id is looked up under the placeholder key set in
				// saveDataToContactObject; for example a mapping "new" to "123" sets the id to
				// "123", and a missing key gives an empty id.
				String contactId = response.getMappingIds().containsKey(DEFAULT_NEW_CONTACT_ID) ?
						response.getMappingIds().get(DEFAULT_NEW_CONTACT_ID) : "";
				mContact.setId(contactId);
				AppToast.makeText(getContext(), R.string.contact_edit_saved, Toast.LENGTH_SHORT).show();
				if (mCallback != null) {
					mCallback.onProfileAdded(mContact);
				}
			}
		});
	}

	private void observeUpdateContactResponse() {
		mViewModel.updateContactsResponse().observe(getViewLifecycleOwner(), event -> {
			if (event == null) {
				return;
			}
			UpdateContactsResponse response = event.getContentIfNotHandled();
			if (response != null) {
				AppToast.makeText(getContext(), R.string.contact_edit_saved, Toast.LENGTH_SHORT).show();
				if (mCallback != null) {
					String mappingId = "";
					// The value for the first key in the key set's iteration order becomes the id;
					// a null or empty mapping leaves it as an empty string. The id is changed only
					// when a listener is attached.
					if (response.getMappingIds() != null && response.getMappingIds().keySet().size() > 0) {
						mappingId = response.getMappingIds().get(response.getMappingIds().keySet().toArray()[0]);
					}
					mContact.setId(mappingId);
					mCallback.onProfileUpdated(mContact);
				}
			}
		});
	}

	private void observeDeleteContactResponse() {
		mViewModel.deleteContactsResponse().observe(getViewLifecycleOwner(), event -> {
			if (event == null) {
				return;
			}
			DeleteContactsResponse response = event.getContentIfNotHandled();
			if (response != null) {
				// When the manager reports a warning, the success toast and listener call are
				// skipped; its force-delete callback resends the deletion with true, but only for
				// a non-empty id list.
				boolean isWarning = new ContactsDeleteWarningsManager(getContext(), new ContactsDeleteWarningsManager.OnContactsDeleteWarningListener() {
					/**
					 * On force delete contact ids, does the delete action based on the contact Ids gotten
					 * @param contactIds the contactIds to be deleted
					 */
					@Override
					public void onForceDeleteContactIds(List<String> contactIds) {
						if (!DataUtil.isEmpty(contactIds)) {
							if (mViewModel != null) {
								mViewModel.deleteContact(true);
							}
						}
					}
				}).showContactDeleteWarning(response.getNonDeletableIds(), response.getLinkedToDataIds());
				if (!isWarning) {
					AppToast.makeText(getContext(), R.string.common_deleted, Toast.LENGTH_SHORT).show();
					if (mCallback != null) {
						// Passes mContactId, which is null when the contact was never opened by
						// id.
						mCallback.onProfileDeleted(mContactId);
					}
				}
			}
		});
	}

	private void bindLanguageExposedDropdownMenu(final String language) {
		final LanguageExposedDropdownMenuAdapter languageAdapter = (LanguageExposedDropdownMenuAdapter) mBinding.languageExposedDropdownMenu.getAdapter();
		// The stored value is mapped to an adapter position, and the label is set without
		// filtering the dropdown list.
		selectedLanguage = languageAdapter.getLanguage(languageAdapter.getPositionFromValue(language));
		mBinding.languageExposedDropdownMenu.setText(selectedLanguage.getLabel(), false);
	}

	private void bindGenderExposedDropdownMenu(final String gender) {
		final GenderExposedDropdownMenuAdapter genderAdapter = (GenderExposedDropdownMenuAdapter) mBinding.genderExposedDropdownMenu.getAdapter();
		selectedGender = genderAdapter.getGender(genderAdapter.getPositionFromValue(gender));
		mBinding.genderExposedDropdownMenu.setText(selectedGender.getLabel(), false);
	}

	private void initPhonesRecyclerView() {
		initGenericRecyclerView(mBinding.phonesRecyclerView);
		// Starts with a null list so an adapter exists before any contact is bound; saving reads
		// the phones from this adapter.
		bindPhonesRecyclerView(null);
	}

	private void bindPhonesRecyclerView(final List<PhoneNumber> phones) {
		final PhonesEditRecyclerViewAdapter phonesEditRecyclerViewAdapter =
				new PhonesEditRecyclerViewAdapter(getContext(), phones, position -> new Handler().postDelayed(() -> {
					// Request layout again to force visibility of new item
					mBinding.phonesRecyclerView.requestLayout();
				}, 500));
		mBinding.phonesRecyclerView.setAdapter(phonesEditRecyclerViewAdapter);
	}

	private void bindAddresses(final List<Address> addresses) {
		// The addresses are handed to the child fragment hosted in the addresses container.
		final AddressesEditFragment addressesEditFragment = (AddressesEditFragment) getChildFragmentManager()
				.findFragmentById(R.id.addressesContainer);
		addressesEditFragment.bindAddresses(addresses);
	}

	private void initImportantDatesRecyclerView() {
		initGenericRecyclerView(mBinding.importantDatesRecyclerView);
		// Starts with no dates and not read-only, so the adapter exists before a contact arrives.
		bindImportantDatesRecyclerView(null, false);
	}

	private void bindImportantDatesRecyclerView(final List<ImportantDate> importantDateList, final boolean isUserList) {
		final ImportantDatesEditRecyclerViewAdapter importantDatesEditRecyclerViewAdapter =
				new ImportantDatesEditRecyclerViewAdapter(getContext(), importantDateList, isUserList);
		mBinding.importantDatesRecyclerView.setAdapter(importantDatesEditRecyclerViewAdapter);
	}

	private void initGenericRecyclerView(final RecyclerView recyclerView) {
		// Let the enclosing scroll view handle scrolling
		recyclerView.setNestedScrollingEnabled(false);
		// Paired with a vertical linear layout manager, used by both the phones and
		// important-dates lists.
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(manager);
	}

	/**
	 * Shows progress dialog.
	 *
	 * @param hideContent whether to hide content
	 */
	protected void showProgressDialog(final boolean hideContent) {
		mBinding.progressBar.setVisibility(View.VISIBLE);
		if (hideContent) {
			// INVISIBLE rather than GONE, so the form keeps its space behind the progress bar.
			mBinding.contentNestedScrollView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Hides progress dialog.
	 */
	protected void hideProgressDialog() {
		mBinding.progressBar.setVisibility(View.GONE);
		mBinding.contentNestedScrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Binds the contact details to the views on the activity.
	 *
	 * @param contact the contact
	 */
	private void bindContactDetails(final Contact contact) {
		// A null contact clears mContact and leaves the fields as they are.
		mContact = contact;
		if (mContact == null) {
			return;
		}
		// First Name
		mBinding.firstNameTextInputEditText.setText(mContact.getFirstName());
		// Last Name
		mBinding.lastNameTextInputEditText.setText(mContact.getLastName());
		// Email
		mBinding.emailTextInputEditText.setText(mContact.getFirstEmail());
		// Gender
		bindGenderExposedDropdownMenu(mContact.getGender());
		// Language
		bindLanguageExposedDropdownMenu(mContact.getLanguage());
		// Job Title
		mBinding.professionalTitleTextInputEditText.setText(mContact.getProfessionalTitle());
		// Company
		mBinding.companyTextInputEditText.setText(mContact.getCompany());
		// Addresses programmatically
		bindAddresses(mContact.getAddresses());
		// Phones
		bindPhonesRecyclerView(mContact.getPhones());
		// Important Dates
		bindImportantDatesRecyclerView(mContact.getImportantDates(),
				mContact.isReadOnlyField(Contact.DataKey.IMPORTANT_DATES.getKey()));
		// Field enabling runs after the values are set, so read-only fields still show their
		// values.
		enableDisableFields(mContact);
	}

	/**
	 * Checks which contact fields are readonly, and then makes the fields non-editable.
	 *
	 * @param contact The {@link Contact} to check readable only fields
	 */
	private void enableDisableFields(final Contact contact) {
		if (contact == null) {
			return;
		}
		// Each layout is disabled when the contact marks its key as read-only; this reads
		// mContact, which is the same object when called from bindContactDetails.
		mBinding.firstNameTextInputLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.FIRST_NAME.getKey()));
		mBinding.lastNameTextInputLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.LAST_NAME.getKey()));
		mBinding.emailTextInputLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.FIRST_EMAIL.getKey()));
		mBinding.genderExposedDropdownLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.GENDER.getKey()));
		mBinding.languageExposedDropdownLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.LANGUAGE.getKey()));
		mBinding.professionalTitleTextInputLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.PROFESSIONAL_TITLE.getKey()));
		mBinding.companyTextInputLayout.setEnabled(!mContact.isReadOnlyField(Contact.DataKey.COMPANY.getKey()));
	}

	/**
	 * Performs the action of saving the contact.
	 */
	private void saveContact() {
		// The form is copied into mContact before validation, so even a rejected save leaves
		// mContact updated.
		saveDataToContactObject();

		if (!hasValidInfo()) {
			AppToast.makeText(getContext(), R.string.contact_edit_error_missing_info, Toast.LENGTH_SHORT).show();
			return;
		}

		// Checks the first email field, which may hold several addresses.
		if (!UIUtil.isValidMultipleEmails(mContact.getFirstEmail())) {
			AppToast.makeText(getContext(), R.string.contact_edit_error_invalid_email, Toast.LENGTH_SHORT).show();
			return;
		}

		addOrUpdateContact();
	}

	/**
	 * Saves data from the edittext inputs to the mContact object.
	 */
	private void saveDataToContactObject() {
		// With no loaded contact, a new one gets the placeholder id that the add response maps
		// back to the server id.
		if (mContact == null) {
			mContact = new Contact();
			mContact.setId(DEFAULT_NEW_CONTACT_ID);
		}

		mContact.setFirstName(mBinding.firstNameTextInputEditText.getText().toString());
		mContact.setLastName(mBinding.lastNameTextInputEditText.getText().toString());
		mContact.setFirstEmail(mBinding.emailTextInputEditText.getText().toString());
		// A null selection keeps the contact's previous gender; the same holds for language below.
		if (selectedGender != null) {
			mContact.setGender(selectedGender.getValue());
		}
		if (selectedLanguage != null) {
			mContact.setLanguage(selectedLanguage.getValue());
		}
		mContact.setProfessionalTitle(mBinding.professionalTitleTextInputEditText.getText().toString());
		mContact.setCompany(mBinding.companyTextInputEditText.getText().toString());
		// The phones adapter is checked for null here, while the important-dates adapter is cast
		// directly below.
		if (mBinding.phonesRecyclerView.getAdapter() != null) {
			mContact.setPhones(((PhonesEditRecyclerViewAdapter) mBinding.phonesRecyclerView.getAdapter()).getPhonesList());
		}
		mContact.setAddresses(getAddressesFromContainer());
		mContact.setImportantDates(((ImportantDatesEditRecyclerViewAdapter) mBinding.importantDatesRecyclerView.getAdapter()).getImportantDatesAndTypesList());
	}

	/**
	 * Gets the addresses list from the addresses fragment.
	 */

	private List<Address> getAddressesFromContainer() {
		final AddressesEditFragment addressesEditFragment = (AddressesEditFragment) getChildFragmentManager()
				.findFragmentById(R.id.addressesContainer);

		if (addressesEditFragment != null) {
			return addressesEditFragment.getAddresses();
		}
		return new ArrayList<>();
	}

	/**
	 * Performs the action of adding or updating the contact.
	 */

	private void addOrUpdateContact() {
		// Any non-null id means update; new contacts, including off-market ones, are added.
		if (mContactId != null) {
			mViewModel.updateContact(mContact);
		} else {
			mViewModel.addContact(mContact);
		}
		// The keyboard is hidden only while the fragment is attached to an activity.
		if (getActivity() != null) {
			UIUtil.hideSoftKeyboard(getActivity().getCurrentFocus());
		}
	}

	/**
	 * Shows the delete confirmation dialog.
	 */
	private void showDeleteContactConfirm() {
		if (getContext() == null) {
			return;
		}
		// Asks about one contact; confirming sends a non-forced delete, and any warning then comes
		// back through the delete response observer.
		ContactsDeleteWarningsManager.showContactDeleteConfirmation(getContext(), 1,
				(dialog, which) -> mViewModel.deleteContact(false));
	}
}
