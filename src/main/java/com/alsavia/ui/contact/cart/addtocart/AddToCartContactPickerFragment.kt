/*
 * Lets the user pick one contact for the listings being added to a cart. It embeds a single-select
 * contact list as a child fragment and receives that list's events through the listener interface.
 * A clicked contact navigates on to the cart picker, carrying the contact id plus the listing ids
 * and finish flag from this fragment's own arguments. Adding or importing contacts runs in
 * separate activities, and returning from either refreshes the embedded list. Profile-related
 * callbacks do nothing here.
 */
package com.alsavia.ui.contact.cart.addtocart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alsavia.R
import com.alsavia.data.Contact
import com.alsavia.data.Profile
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.contact.ContactListFragment
import com.alsavia.ui.contact.ContactViewMode
import com.alsavia.ui.contact.ContactsActivity
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity
import com.alsavia.ui.profile.OnContactListFragmentEventListener

class AddToCartContactPickerFragment : BaseNavigationFragment(), OnContactListFragmentEventListener {

    companion object {
        private const val ADD_TO_CART_CONTACT_PICKER_FRAGMENT_TAG = "ADD_TO_CART_CONTACT_PICKER_FRAGMENT_TAG"
        /**
         * These request codes tell results from the add-contact and import-contact activities
         * apart in onActivityResult; any other code is ignored.
         */
        private const val OPEN_ADD_CONTACT_REQUEST_CODE = 43210
        private const val OPEN_IMPORT_CONTACT_REQUEST_CODE = 43212
    }

    private val args: AddToCartContactPickerFragmentArgs by prospectNavArgs()

    /**
     * Assigned only in inflateContactListFragment, so onActivityResult relies on that having run
     * from onViewCreated first.
     */
    private lateinit var contactListFragment: ContactListFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.contact_list_container_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarSearchViewVisible()
        inflateContactListFragment()
    }

    private fun inflateContactListFragment() {
        // The tag check stops a second list from being added on top of the one the fragment
        // manager restores after recreation.
        if (childFragmentManager.findFragmentByTag(ADD_TO_CART_CONTACT_PICKER_FRAGMENT_TAG) == null) {
            contactListFragment = ContactListFragment.newInstance(ContactViewMode.SINGLE_SELECT)
            childFragmentManager.beginTransaction().replace(
                R.id.contactListContainer,
                contactListFragment,
                ADD_TO_CART_CONTACT_PICKER_FRAGMENT_TAG
            ).commit()
        } else {
            // Reuse the restored child fragment after recreation
            (childFragmentManager.findFragmentByTag(ADD_TO_CART_CONTACT_PICKER_FRAGMENT_TAG) as? ContactListFragment)
                ?.let { contactListFragment = it }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled add or import still reloads the list.
        if (requestCode == OPEN_ADD_CONTACT_REQUEST_CODE || requestCode == OPEN_IMPORT_CONTACT_REQUEST_CODE) {
            contactListFragment.refreshList()
        }
    }

    override fun onAddContactClick() {
        startActivityForResult(
            Intent(requireContext(), ContactAddUpdateActivity::class.java),
            OPEN_ADD_CONTACT_REQUEST_CODE
        )
    }

    /**
     * The listing ids and finish flag pass through unchanged, so the cart picker can add the
     * listings and decide how to exit.
     */
    override fun onListItemClicked(contact: Contact) {
        val action = AddToCartContactPickerFragmentDirections.actionAddToCartContactPickerFragmentToCartPickerFragment(
            contact.id, args.listingIds, args.finishActivity
        )
        findNavController().navigate(action, buildNavOption())
    }

    override fun onImportContactClick() {
        val intent = Intent(context, ContactsActivity::class.java)
        // Opens the contacts screen in multi-select import mode.
        intent.putExtra(ContactsActivity.IntentKey.VIEWMODE.key, ContactViewMode.MULTI_SELECT_FOR_IMPORT)
        startActivityForResult(intent, OPEN_IMPORT_CONTACT_REQUEST_CODE)
    }

    /**
     * Returning null here and false below keeps profile selection out of this picker.
     */
    override fun getSelectedProfileId(): String? = null

    override fun onSkipButtonClicked() {}

    override fun isProfileSelectable() = false
    override fun onProfileNotFound() {}

    override fun onProfileSelected(profile: Profile) {}

    override fun clearSelectedProfile() {}
}
