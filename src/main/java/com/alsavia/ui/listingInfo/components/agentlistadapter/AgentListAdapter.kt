/*
 * Shows one RecyclerView row per agent in a listing's agent list. Each row is inflated from the
 * agent item binding and wrapped in a view holder that gets the activity, the listing and the six
 * contact and navigation actions the adapter was built with. Binding a position hands the matching
 * agent to that holder. The list is fixed at construction, so the row count changes only with a
 * new adapter.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.ListingDetail
import com.alsavia.databinding.ListingInfoModuleAgentsListItemBinding
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByEmailAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByPhoneAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactBySmsAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenContactInfoAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenShowingRequestAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenWebsiteAction

class AgentListAdapter(
    private val activity: FragmentActivity,
    private val listing: ListingDetail,
    private val agentList: List<Agent>,
    private val contactByEmailAction: ContactByEmailAction,
    private val contactByPhoneAction: ContactByPhoneAction,
    private val contactBySmsAction: ContactBySmsAction,
    private val openShowingRequestAction: OpenShowingRequestAction,
    private val openWebSiteAction: OpenWebsiteAction,
    private val openContactInfoAction: OpenContactInfoAction
) :
    RecyclerView.Adapter<AgentListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentListViewHolder {
        // The parent is passed so the row's layout params resolve against it, but the row is not
        // attached, because RecyclerView attaches rows itself.
        val binding = ListingInfoModuleAgentsListItemBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )

        return AgentListViewHolder(
            activity,
            listing,
            binding,
            contactByEmailAction,
            contactByPhoneAction,
            contactBySmsAction,
            openShowingRequestAction,
            openWebSiteAction,
            openContactInfoAction
        )
    }

    /**
     * The position indexes agentList directly, so it stays within zero to one less than
     * getItemCount.
     */
    override fun onBindViewHolder(viewHolder: AgentListViewHolder, position: Int) =
        viewHolder.bind(agentList[position])

    /**
     * An empty agent list gives zero rows, so no view holder is bound.
     */
    override fun getItemCount() = agentList.size

}
