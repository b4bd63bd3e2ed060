/*
 * Hosts a NotesListFragment inside a FrameLayout built in code. The child is added only once,
 * under a fixed tag, so a recreated view keeps the existing instance instead of stacking a new
 * one. Activity results that reach this container are passed on to that child.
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
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.notes.NotesListFragment

class MessageListContainerFragment : BaseNavigationFragment() {
    /**
     * The frame gets R.id.fragmentContainer so the child transaction in onViewCreated can target
     * it by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()

        //Ajout du fragment uniquement si pas déjà présent
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            // commitAllowingStateLoss does not throw if the host state was already saved, but such
            // a commit can be lost on restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, getMessageListFragment(), FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    private fun getMessageListFragment(): NotesListFragment {
        // The list is scoped to the public client contact id read from SettingsHelper at creation
        // time.
        return NotesListFragment.newInstance(
            SettingsHelper.getPublicClientContactId(),
            "",
            null)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child is looked up by the same tag used when adding it; before it is added, the safe
        // call drops the result.
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val FRAGMENT_TAG = "message_list_frag_tag"
    }
}
