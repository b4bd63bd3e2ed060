package com.alsavia.ui.profile;

import com.quanelor.data.agent.Agent;

/**
 * Adds agent item clicks to the profile list events.
 */
public interface OnAgentListFragmentEventListener extends OnProfileListFragmentEventListener{
    /**
     * Called when a list item is clicked.
     * @param agent The selected agent on the list.
     */
    void onListItemClicked(Agent agent);
}
