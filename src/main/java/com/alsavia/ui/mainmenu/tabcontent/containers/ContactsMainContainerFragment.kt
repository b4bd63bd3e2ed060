/*
 * Hosts ContactMainFragment in a code-built container and answers its callbacks with a startup tab
 * and a profile id, both taken once from the startupAction of the activity-shared
 * MainMenuAgentViewModel. initStartupAction runs before the child is committed, so both values are
 * ready when the child asks for them. Clearing either value also drops the shared action, so that
 * action is consumed once.
 */
package com.alsavia.ui.mainmenu.tabcontent.containers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.alsavia.R
import com.alsavia.ui.contact.ContactMainFragment
import com.alsavia.ui.contact.ContactMainFragmentTab
import com.alsavia.ui.mainmenu.MainMenuAgentViewModel
import com.alsavia.ui.mainmenu.startupaction.agentapp.BaseMainMenuContactsTabAction
import com.alsavia.ui.mainmenu.startupaction.agentapp.OpenContactDetailAction

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContactsMainContainerFragment : Fragment(), ContactMainFragment.ContactMainCallback {

    companion object {
        private const val FRAGMENT_TAG = "contacts_frag_tag"
    }

    private val mainMenuViewModel: MainMenuAgentViewModel by sharedViewModel()

    private var startupTab: ContactMainFragment.TabInfo? = null
    private var startupProfileId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Startup values are computed only when no tagged child exists; otherwise the fields keep
        // what this instance already holds, which is null after the fragment itself is recreated.
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            initStartupAction()
            loadContactMainFragment()
        }
    }

    private fun initStartupAction() {
        // The as? cast turns a null or non-contacts action into null.
        val startupAction = mainMenuViewModel.startupAction as? BaseMainMenuContactsTabAction
        val contactMainFragmentTab = startupAction?.contactMainFragmentTab
        // Example: OpenNewLeadListAction gives LEADS; OpenContactDetailAction, any other action,
        // or null gives CONTACTS.
        startupTab = when (contactMainFragmentTab == ContactMainFragmentTab.LEADS) {
            true -> ContactMainFragment.TabInfo.LEADS
            else -> ContactMainFragment.TabInfo.CONTACTS
        }

        // Seul OpenContactDetailAction fournit un profil a ouvrir
        if (startupAction is OpenContactDetailAction) {
            startupProfileId = startupAction.contactId
        }
    }

    private fun loadContactMainFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, ContactMainFragment.newInstance(), FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun getContactStartupTab(): ContactMainFragment.TabInfo {
        // After clearing, the null value falls back to CONTACTS.
        return startupTab ?: ContactMainFragment.TabInfo.CONTACTS
    }

    override fun clearContactStartupTab() {
        startupTab = null
        // startupProfileId is left as is, so a pending profile id survives clearing the tab, while
        // the view model action is gone for good.
        mainMenuViewModel.startupAction = null
    }

    override fun getAutoOpenProfileId(): String? {
        return startupProfileId
    }

    override fun clearAutoOpenProfileId() {
        startupProfileId = null
        mainMenuViewModel.startupAction = null
    }

    /**
     * Forward les resultats au fragment enfant.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded while no tagged child exists.
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }
}
