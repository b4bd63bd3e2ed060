/*
 * Shows an AgentInfoFragment as the only child of a tab container built in code, and hides the
 * toolbar. The three profile-listener callbacks are empty, so those events are dropped here.
 */
package com.alsavia.ui.mainmenu.tabcontent.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alsavia.R
import com.alsavia.ui.agent.AgentInfoFragment
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.profile.OnProfileInfoFragmentEventListener

class AgentInfoContainerFragment : BaseNavigationFragment(), OnProfileInfoFragmentEventListener {

    companion object {
        private const val FRAGMENT_TAG = "agent_info_frag_tag"

        fun newInstance(): AgentInfoContainerFragment {
            return AgentInfoContainerFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return FrameLayout(requireContext()).apply {
            // The replace() in onViewCreated targets this id, so the child is placed inside this
            // FrameLayout.
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()

        // After recreation the child manager restores the tagged child, so a new one is committed
        // only when the lookup finds none; commitAllowingStateLoss does not throw if state was
        // already saved.
        if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, AgentInfoFragment.newInstance("", "", ""), FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }


    override fun refreshParentList(pClearSelectedItem: Boolean) {
    }

    override fun onProfileNotFound() {
    }

    override fun showEditForm(pPofileId: String?) {
    }

}
