/*
 * Builds a vertical list of the listing's agents inside a module container. fillModuleContent
 * builds the UI only once: it creates a LinearLayout root holding a RecyclerView, binds an
 * AgentListAdapter to it and passes the root to setContent. The rootLayout field doubles as the
 * built-once flag, so later fillModuleContent calls keep the existing views. onResume reports the
 * module as loaded on every resume, whether or not the list was filled.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.listing.module.ListingModuleConfig
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.listingInfo.components.agentlistadapter.AgentListAdapter
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByEmailAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByPhoneAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactBySmsAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenContactInfoAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenShowingRequestAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenWebsiteAction
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment

/**
 * This module contains the list of agents from the given listing.
 */
class ModuleAgentsListFragment : ModuleContainerFragment() {

    /**
     * Null until initModuleUI runs; fillModuleContent treats a non-null value as "UI already
     * built".
     */
    private var rootLayout: LinearLayout? = null
    /**
     * Assigned before bindAgentsList runs, because bindAgentsList reads this field and does
     * nothing while it is null.
     */
    private var agentListRecyclerView: RecyclerView? = null

    companion object {
        /**
         * Convenience method to create a new instance of this module.
         *
         * @param pModuleConfig The object defining this module configuration.
         */
        fun newInstance(pModuleConfig: ListingModuleConfig.AgentsConfig) =
            ModuleAgentsListFragment().also { newInstance(it, pModuleConfig) }
    }

    override fun onResume() {
        super.onResume()

        notifyModuleLoaded()
    }

    override fun fillModuleContent() {
        // Skipping a second build keeps the root from gaining a second RecyclerView and adapter
        // when fillModuleContent runs again.
        if (rootLayout == null) {
            initModuleUI()
        }
    }

    private fun initModuleUI() {
        // The field is assigned only after this block returns; inside it, the lambda parameter
        // shadows the field.
        rootLayout = generateRootLayout().also { rootLayout ->
            agentListRecyclerView = generateAgentRecyclerView()

            rootLayout.addView(agentListRecyclerView)

            // Must follow the assignment of agentListRecyclerView, or bindAgentsList would find it
            // null and leave the list without an adapter.
            bindAgentsList()

            setContent(rootLayout)
        }
    }

    private fun generateAgentRecyclerView(): RecyclerView {
        return RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Scroll gestures go to the enclosing scrolling container instead of this list.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                )
            )
        }
    }

    private fun generateRootLayout() =
        LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }

    private fun bindAgentsList() {
        // If the RecyclerView or listing is null, no adapter is set and the list stays empty. The
        // cast below throws if the module was not created with an AgentsConfig through
        // newInstance.
        agentListRecyclerView?.let { recyclerView ->
            listing?.let { listingDetail ->
                requireActivity().let { activity ->
                    val moduleConfig = (listingModuleConfig as ListingModuleConfig.AgentsConfig)
                    // The contact actions receive the activity, while OpenContactInfoAction
                    // navigates through this fragment's NavController.
                    recyclerView.adapter = AgentListAdapter(
                        activity,
                        listingDetail,
                        moduleConfig.agents,
                        ContactByEmailAction(activity),
                        ContactByPhoneAction(activity),
                        ContactBySmsAction(activity),
                        OpenShowingRequestAction(activity),
                        OpenWebsiteAction(activity),
                        OpenContactInfoAction(findNavController())
                    )
                }
            }
        }

    }
}
