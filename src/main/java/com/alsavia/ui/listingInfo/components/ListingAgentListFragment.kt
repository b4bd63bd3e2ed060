/*
 * Lists the agents of a listing vertically with dividers. It reads the listing from the
 * ListingInfoViewModel owned by the enclosing ListingInfoFragment, so it shares that screen's
 * data. newInstance stores the listing arguments, whose config matters only if that view model
 * does not exist yet. Each listingDetail emission installs a new adapter with fresh action objects
 * bound to the current activity and the parent's navigation controller.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsavia.databinding.ListingInfoAgentListFragBinding
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.common.extensionfunctions.findParentOfType
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.agentlistadapter.AgentListAdapter
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByEmailAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByPhoneAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactBySmsAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenContactInfoAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenShowingRequestAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenWebsiteAction

/**
 * Content of the agent list bottom sheet: the agents of the listing shown by the enclosing
 * ListingInfoFragment, with their call, e-mail, SMS, showing request and website actions.
 */
class ListingAgentListFragment : ListingInfoBaseFragment() {

    companion object {
        fun newInstance(navArgs: ListingInfoFragmentArgs): ListingAgentListFragment {
            return ListingAgentListFragment().apply { arguments = navArgs.toBundle() }
        }
    }

    private val args: ListingInfoFragmentArgs by prospectNavArgs()

    /**
     * Scoped to the parent ListingInfoFragment, so the factory's config is used only when that
     * parent has no view model yet. The !! throws on first access if findParentOfType returns
     * null.
     */
    private val viewModel: ListingInfoViewModel by lazy {
        ViewModelProvider(
            findParentOfType<ListingInfoFragment>()!!,
            ListingInfoViewModelFactory(args.listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }

    /**
     * Set in onCreateView and read by onViewCreated and the observer; reading it earlier throws.
     */
    private lateinit var binding: ListingInfoAgentListFragBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoAgentListFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout manager and divider are set once here; later only the adapter changes.
        binding.agentsListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.agentsListRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never touches a stale binding.
        viewModel.listingDetail.observe(viewLifecycleOwner) { listingDetail ->
            val activity = requireActivity()
            // A fresh adapter replaces the old one on each emission rather than updating it.
            binding.agentsListRecyclerView.adapter = AgentListAdapter(
                activity,
                listingDetail,
                listingDetail.getListingAgents(),
                ContactByEmailAction(activity),
                ContactByPhoneAction(activity),
                ContactBySmsAction(activity),
                OpenShowingRequestAction(activity),
                OpenWebsiteAction(activity),
                OpenContactInfoAction(findParentOfType<ListingInfoFragment>()!!.findNavController())
            )
        }
    }
}
