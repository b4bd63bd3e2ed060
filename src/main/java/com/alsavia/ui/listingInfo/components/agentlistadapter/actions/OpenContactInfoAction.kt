/*
 * Opens the profile screen for one agent through the NavController, passing a bundle built from
 * the agent's board id and names.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import androidx.navigation.NavController
import com.quanelor.data.agent.Agent
import com.alsavia.R
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.profile.ProfileInfoFragment
import com.alsavia.ui.profile.ProfileInformationActivity

class OpenContactInfoAction(private val navController: NavController) {
    fun startAction(agent: Agent) {
        // The bundle is typed AGENT and gets false as its last argument; the extra ID_TYPE entry
        // marks boardAgentId as a board profile id.
        val bundle = ProfileInformationActivity.getBundle(agent.boardAgentId, ProfileInformationActivity.Type.AGENT, agent.firstName, agent.lastName, false).apply {
            putString(ProfileInfoFragment.ArgumentKey.ID_TYPE.key, ProfileInfoFragment.IdTypeKey.BOARD_PROFILE_ID.key)
        }
        // buildNavOption supplies the navigation options for this transition.
        navController.navigate(
            resId = R.id.profileInformationActivity,
            args = bundle,
            navOptions = buildNavOption()
        )
    }
}
