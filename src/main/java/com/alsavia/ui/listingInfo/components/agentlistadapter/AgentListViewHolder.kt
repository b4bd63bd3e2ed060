/*
 * Binds one agent row of a listing's agent list. It fills the name, corporation, certificate and
 * office text, sets the profile picture and initials, and builds a horizontal strip of action
 * buttons. bind runs these steps in order. initButtonsConfigList chooses which buttons appear, and
 * in what order, from the application config, the current board and the listing. Each ButtonConfig
 * carries an enabled flag and a click lambda that passes the agent's data to one of the injected
 * actions. The three colors are resolved once per holder and shared by every button.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.phone.PhoneNumber
import com.quanelor.data.phone.PhoneType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor
import com.alsavia.R
import com.alsavia.data.ButtonConfig
import com.alsavia.databinding.ListingInfoModuleAgentsListItemBinding
import com.alsavia.ui.common.ButtonsConfigsListAdapter
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByEmailAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactByPhoneAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.ContactBySmsAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenContactInfoAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenShowingRequestAction
import com.alsavia.ui.listingInfo.components.agentlistadapter.actions.OpenWebsiteAction
import com.alsavia.ui.profile.ProfileImageView
import com.alsavia.ui.utils.UIUtil
import org.koin.java.KoinJavaComponent.inject
import java.util.Locale

/**
 * The listing and the actions are fixed for the holder's lifetime, so one holder only ever shows
 * agents of that one listing; each bind call replaces the text, buttons and click listener.
 */
class AgentListViewHolder(
    private val activity: Activity,
    private val listing: ListingDetail,
    private val binding: ListingInfoModuleAgentsListItemBinding,
    private val contactByEmailAction: ContactByEmailAction,
    private val contactByPhoneAction: ContactByPhoneAction,
    private val contactBySmsAction: ContactBySmsAction,
    private val openShowingRequestAction: OpenShowingRequestAction,
    private val openWebSiteAction: OpenWebsiteAction,
    private val openContactInfoAction: OpenContactInfoAction
) : RecyclerView.ViewHolder(binding.root) {

    private val actionsIconColor: Int = ContextCompat.getColor(activity, R.color.common_icon_color)
    private val actionsTextColor: Int = ContextCompat.getColor(activity, R.color.gray)
    private val actionsIconColorDeactivated: Int =
        ContextCompat.getColor(activity, R.color.common_icon_deactivated_lighter_color)

    fun bind(agent: Agent) {
        val profileImageView = binding.profileImageView

        bindAgentPicture(agent, profileImageView)
        bindAgentInfo(agent)
        // The layout manager and the adapter are both reset on every bind, so a recycled holder
        // never keeps the previous agent's buttons.
        initActionsRecyclerView()
        bindActionsAdapter(agent)
        bindAgentInfoClickListener(agent)
    }

    private fun bindAgentInfo(agent: Agent) {
        agent.name.also { binding.fullNameTextView.text = it }
        // Locale.ROOT makes the uppercasing independent of the device locale, so the same name
        // gives the same letters everywhere.
        agent.corporationName.uppercase(Locale.ROOT).also { binding.corporationNameTextView.text = it }
        agent.certificate.also { binding.certificateTextView.text = it }
        agent.officeName.uppercase(Locale.ROOT).also { binding.firmNameTextView.text = it }

        // Runs after the text is set, so an empty field collapses to GONE instead of leaving a
        // gap; a later bind with non-empty text makes it VISIBLE again.
        binding.fullNameTextView.hideIfEmpty()
        binding.corporationNameTextView.hideIfEmpty()
        binding.certificateTextView.hideIfEmpty()
        binding.firmNameTextView.hideIfEmpty()
    }

    private fun TextView.hideIfEmpty() {
        visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindAgentPicture(agent: Agent, profileImageView: ProfileImageView) {
        profileImageView.setInitials(UIUtil.getUserInitials(agent.name))
        profileImageView.setImageUrl(agent.pictureUrl)
    }

    private fun initActionsRecyclerView() {
        // Fixed size and disabled nested scrolling keep this horizontal strip from resizing with
        // its contents or joining the parent list's nested scrolling.
        binding.actionsRecyclerView.setHasFixedSize(true)
        binding.actionsRecyclerView.isNestedScrollingEnabled = false
        binding.actionsRecyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        binding.actionsRecyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    private fun bindActionsAdapter(agent: Agent) {
        val adapter = ButtonsConfigsListAdapter(
            activity,
            R.layout.listing_info_module_agents_list_button_item,
            R.id.iconImageView,
            R.id.labelTextView,
            initButtonsConfigList(agent),
            0
        )
        binding.actionsRecyclerView.adapter = adapter
    }

    private fun initButtonsConfigList(agent: Agent): List<ButtonConfig> {
        return mutableListOf<ButtonConfig>().apply {
            // The delegate resolves the interactor from Koin when it is first read. execute is
            // called again further down, and both calls must agree on isFree so that exactly one
            // branch adds the showing request button. Example: free gives showing request, phone,
            // email, optional SMS, website; non-free with a showing request agent gives phone,
            // email, optional SMS, showing request, website.
            val getCurrentApplicationConfigInteractor : GetCurrentApplicationConfigInteractor by inject(GetCurrentApplicationConfigInteractor::class.java)

            // free flavor: showing request comes first
            if (getCurrentApplicationConfigInteractor.execute().isFree) {
                add(getShowingRequestButtonConfig(agent))
            }

            add(getContactByPhoneButtonConfig(agent))
            add(getContactByEmailButtonConfig(agent))

            val getCurrentBoardInteractor : GetCurrentBoardInteractor by inject(
                GetCurrentBoardInteractor::class.java)
            val currentBoard = getCurrentBoardInteractor.execute()

            // A null board also leaves out SMS, as does a board whose id equals CENTRIS_BOARD_ID.
            if(currentBoard != null && currentBoard.id != CENTRIS_BOARD_ID){
                add(getContactBySmsButtonConfig(agent))
            }

            // other flavors: showing request only when the listing has a showing request agent
            if (!getCurrentApplicationConfigInteractor.execute().isFree) {
                // This checks the listing's showing request agent, not this agent, so every row of
                // the listing gains or lacks the button together; whether it is enabled still
                // depends on this agent's showingRequestConfig.
                if(!listing.getShowingRequestAgent().isEmpty){
                    add(getShowingRequestButtonConfig(agent))
                }
            }

            add(getOpenWebsiteButtonConfig(agent))
        }
    }

    /**
     * Unlike the other buttons, the label comes from the agent's showingRequestConfig rather than
     * a string resource, and the button is enabled only when that config is not empty.
     */
    private fun getShowingRequestButtonConfig(agent: Agent): ButtonConfig {
        return ButtonConfig(
            AgentActionItem.SHOWING_REQUEST.iconResId,
            actionsIconColor,
            actionsIconColorDeactivated,
            agent.showingRequestConfig.label,
            actionsTextColor,
            !agent.showingRequestConfig.isEmpty
        ) { openShowingRequestAction.startAction(agent, listing.summary) }
    }

    private fun getContactByPhoneButtonConfig(agent: Agent): ButtonConfig {
        // Only the default number decides whether the button is enabled, but the click looks at
        // the whole list.
        val defaultPhoneNumber = agent.phones.defaultPhoneNumber

        return ButtonConfig(
            AgentActionItem.OPEN_PHONE.iconResId,
            actionsIconColor,
            actionsIconColorDeactivated,
            activity.getString(AgentActionItem.OPEN_PHONE.labelResId),
            actionsTextColor,
            !defaultPhoneNumber.isEmpty
        ) {
            // With three numbers a chooser dialog lists all three; with one, or with none, the
            // default number goes straight to the phone action.
            if (agent.phones.items.size > 1) {
                showMorePhonesDialog(agent.phones.items)
            } else {
                contactByPhoneAction.startAction(defaultPhoneNumber)
            }
        }
    }

    private fun showMorePhonesDialog(phoneNumberList: List<PhoneNumber>) {
        // Both dialog lambdas capture this variable. It starts at 0, so pressing the positive
        // button without touching the list calls the first number.
        var checkedItem = 0
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.resources.getString(R.string.common_phone_choose))
            .setNegativeButton(activity.resources.getString(R.string.common_cancel)) { _, _ -> }
            .setPositiveButton(activity.resources.getString(R.string.listing_module_agents_list_phone)) { _, _ ->
                contactByPhoneAction.startAction(phoneNumberList[checkedItem])
            }
            .setSingleChoiceItems(
                getNumbers(phoneNumberList),
                checkedItem
            ) { _, which -> checkedItem = which }
            .show()
    }

    private fun getNumbers(phoneNumberList: List<PhoneNumber>): Array<String> {
        val items: MutableList<String> = java.util.ArrayList()
        for (phoneNumber in phoneNumberList) {
            // Each entry reads "number (long type label)". Entries keep the list's order, so the
            // dialog's index maps back to the same PhoneNumber.
            items.add(phoneNumber.phoneNumber + " (" + getPhoneTypeLabel(phoneNumber.phoneType) + ")")
        }
        return items.toTypedArray()
    }

    private fun getPhoneTypeLabel(phoneType: PhoneType): String {

        // Resolved lazily on each call, so the interactor is looked up once per phone number
        // shown.
        val getPhoneTypeLongLabelInteractor:GetPhoneTypeLongLabelInteractor by inject(GetPhoneTypeLongLabelInteractor::class.java)
        return getPhoneTypeLongLabelInteractor.execute(phoneType)
    }

    private fun getContactByEmailButtonConfig(agent: Agent): ButtonConfig {
        return ButtonConfig(
            AgentActionItem.OPEN_EMAIL.iconResId,
            actionsIconColor,
            actionsIconColorDeactivated,
            activity.getString(AgentActionItem.OPEN_EMAIL.labelResId),
            actionsTextColor,
            !TextUtils.isEmpty(agent.email)
        ) {
            contactByEmailAction.startAction(
                agent.email,
                AddressFormatter(listing.summary.address).toAddressWithoutPostalCodeString()
            )
        }
    }

    private fun getContactBySmsButtonConfig(agent: Agent): ButtonConfig {
        // SMS uses the default cellular number, not the overall default phone, so an agent who has
        // only a landline gets a disabled SMS button.
        val cellularPhoneNumber = agent.phones.getDefaultForType(PhoneType.Cellular())

        return ButtonConfig(
            AgentActionItem.OPEN_SMS.iconResId,
            actionsIconColor,
            actionsIconColorDeactivated,
            activity.getString(AgentActionItem.OPEN_SMS.labelResId),
            actionsTextColor,
            !cellularPhoneNumber.isEmpty
        ) {
            contactBySmsAction.startAction(cellularPhoneNumber, listing.summary)
        }
    }

    private fun getOpenWebsiteButtonConfig(agent: Agent): ButtonConfig {
        return ButtonConfig(
            AgentActionItem.WEBSITE.iconResId,
            actionsIconColor,
            actionsIconColorDeactivated,
            activity.getString(AgentActionItem.WEBSITE.labelResId),
            actionsTextColor,
            agent.website.isNotEmpty()
        ) { openWebSiteAction.startAction(agent.website) }
    }

    private fun bindAgentInfoClickListener(agent: Agent) {
        binding.agentInfo.setOnClickListener {
            // The listener is set on every row, but a tap does nothing when boardAgentId is empty
            // or whitespace only.
            if (agent.boardAgentId.isNotBlank()) {
                openContactInfoAction.startAction(agent)
            }
        }
    }

    /**
     * Gives each action the icon and label resource used when its ButtonConfig is built.
     */
    private enum class AgentActionItem(val iconResId: Int, val labelResId: Int) {
        OPEN_PHONE(
            R.drawable.ic_phone,
            R.string.listing_module_agents_list_phone
        ),
        OPEN_EMAIL(
            R.drawable.ic_email,
            R.string.listing_module_agents_list_email
        ),
        OPEN_SMS(
            R.drawable.ic_sms,
            R.string.listing_module_agents_list_sms
        ),
        WEBSITE(
            R.drawable.ic_website,
            R.string.listing_module_agents_list_website
        ),
        SHOWING_REQUEST(
            R.drawable.ic_open_house,
            R.string.listing_module_agents_list_showing_request
        )
    }

    companion object {
        /**
         * Compared with the current board's id; a match leaves out the SMS button.
         */
        private const val CENTRIS_BOARD_ID = "1"
    }
}
