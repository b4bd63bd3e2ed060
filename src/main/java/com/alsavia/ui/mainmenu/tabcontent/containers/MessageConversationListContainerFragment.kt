/*
 * Hosts NotesConversationsListFragment in a code-built container with the toolbar hidden, and
 * tells it which contact's conversation to auto-open. Nothing is cached: the answer is read from
 * the activity-shared MainMenuAgentViewModel on every call until
 * clearAutoOpenConversationForContact drops the action.
 */
package com.alsavia.ui.mainmenu.tabcontent.containers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alsavia.R
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.mainmenu.MainMenuAgentViewModel
import com.alsavia.ui.mainmenu.startupaction.agentapp.OpenMessageConversationAction
import com.alsavia.ui.notes.NotesConversationsListFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class  MessageConversationListContainerFragment: BaseNavigationFragment(), NotesConversationsListFragment.NotesConversationsCallback {

    companion object {
        private const val FRAGMENT_TAG = "message_conversation_list_frag_tag"
    }

    private val mainMenuViewModel: MainMenuAgentViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()

        // A child restored under the tag is kept; a new one is committed only when none exists.
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, NotesConversationsListFragment.newInstance(), FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun getAutoOpenConversationForContact(): String? {
        // Example: a pending OpenMessageConversationAction yields its contactId;
        // OpenMyAgentAction, a contacts action, or null yields null.
        return (mainMenuViewModel.startupAction as? OpenMessageConversationAction)?.contactId
    }

    override fun clearAutoOpenConversationForContact() {
        // Drops the shared action whatever its type, not only a conversation action.
        mainMenuViewModel.startupAction = null
    }

    /**
     * Forward les resultats au fragment enfant.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only when the tagged child exists.
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }
}
