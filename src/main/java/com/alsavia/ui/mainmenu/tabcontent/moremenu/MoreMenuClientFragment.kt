/*
 * Builds the client "more" settings screen as two vertical lists of clickable rows. The top group
 * is fixed: saved searches, agent, calculator. Each bottom row appears only if app config, login
 * state, host type or the view-tour configs allow it. onViewCreated fills both lists once. The
 * bottom list is rebuilt each time ViewTourViewModel emits its configs, after an SSO logout, and
 * after an OK result from the SSO or lead screens. Row clicks navigate with the Navigation
 * component, start activities, or run account actions. The broker-code actions end by clearing
 * local data and restarting the app.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.quanelor.data.HostType
import com.quanelor.data.LabelKey
import com.quanelor.data.ViewTourConfig
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.ClearCurrentBoardInteractor
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.MoreMenuClientFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.network.DeactivateBrokerLink
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.controller.badge.BadgeController
import com.alsavia.ui.externalSSO.SingleSingOnActivity
import com.alsavia.ui.lead.CreateLeadActivity
import com.alsavia.ui.mainmenu.BaseMainMenuFragment
import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mainmenu.MainMenuUtil
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.ServiceUtil
import com.alsavia.ui.utils.SingleSignOnAuthUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.YesNoDialog
import com.alsavia.ui.viewtour.ViewTourActivity
import com.alsavia.ui.viewtour.ViewTourViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreMenuClientFragment : BaseMoreMenuFragment() {

    companion object {
        /**
         * Request code for the SSO login screen; onActivityResult treats it exactly like
         * IS_MENU_DIRTY.
         */
        private const val SSO_LOGIN_REQUEST_CODE = 200
        /**
         * Despite its name, this is used only as the request code when starting
         * CreateLeadActivity, not as a flag.
         */
        private const val IS_MENU_DIRTY = 300
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: MoreMenuClientFragBinding
    /**
     * Koin view model scoped to this fragment; it supplies the viewTourConfigs LiveData that
     * drives the bottom list.
     */
    private val viewTourViewModel: ViewTourViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = MoreMenuClientFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appVersionTextView.text = getAppVersionLabel()
        // The swipe layout serves only as a progress indicator. It is disabled so users cannot
        // pull it; deactivateBrokerLink enables it during its request and disables it again in
        // both callbacks.
        binding.swipeRefreshLayout.isEnabled = false

        initTopItems()
        initBottomItems()
    }

    override fun onResume() {
        super.onResume()
        // Title and analytics screen name are set on every resume, so they are restored when the
        // user comes back from a screen opened here.
        initActionBarTitle()
    }

    private fun initActionBarTitle() {
        UIUtil.getBaseAppCompatActivity(activity).apply {
            UIUtil.setActionBarTitle(activity, getString(R.string.more_menu_title))
            setCurrentScreenName(ScreenNameUtil.TrackedScreen.MORE.screenName)
        }
    }

    /**
     * Init top settings items
     */
    private fun initTopItems() {
        // Starting from an empty container matters because addTopItemView derives its first-row
        // flag from childCount.
        binding.topItemsLayout.removeAllViews()

        setupSavedSearchesOption()
        setupMembersOption()
        setupCalculatorOption()
    }

    /**
     * Add a top setting item view
     */
    private fun addTopItemView(title: String, icon: Int, onClickListener: View.OnClickListener) {
        // The flag is false only while the container is empty. For example, saved searches gets
        // false, while members and calculator get true.
        addItemView(
            binding.topItemsLayout,
            title, "", icon,
            binding.topItemsLayout.childCount != 0,
            onClickListener
        )
    }

    /**
     * Add saved searches settings item
     */
    private fun setupSavedSearchesOption() {
        val title = getString(R.string.more_menu_item_saved_searches)
        addTopItemView(title, R.drawable.ic_saved_search) { openSavedSearches() }
    }

    /**
     * Add calculator settings item
     */
    private fun setupCalculatorOption() {
        val title = UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_CALCULATOR, R.string.more_menu_item_calculator)
        addTopItemView(title, R.drawable.ic_calculator) {
            val direction = MoreMenuClientFragmentDirections.actionMoreMenuFragmentToCalculatorFragment()
            findNavController().navigate(
                direction,
                buildNavOption()
            )
        }
    }

    /**
     * Add agent/member settings item:
     *   - if agent is linked -> my broker/agent
     *   - if agent is not linked -> find an agent
     */
    private fun setupMembersOption() {
        // Linking is checked only when the top list is built, which happens in onViewCreated. A
        // change made while this view exists is not reflected until the view is recreated.
        if (MainMenuUtil.isLinkedToAgent()) {
            addTopItemView(
                getString(R.string.my_agent_title, UIUtil.getAgentString(resources)),
                R.drawable.ic_members
            ) { openMyAgent() }
        } else {
            addTopItemView(
                getString(R.string.agent_list_public_title, UIUtil.getAgentString(resources)),
                R.drawable.ic_members
            ) {
                val direction = MoreMenuClientFragmentDirections.actionMoreMenuFragmentToAgentMainFragment()
                findNavController().navigate(
                    direction,
                    buildNavOption()
                )
            }
        }
    }

    /**
     * Init bottom settings items
     */
    private fun initBottomItems() {
        // Clears rows immediately; the list is refilled only when the configs LiveData emits
        // below.
        binding.bottomItemsLayout.removeAllViews()
        // Earlier observers are removed first, so repeat calls after SSO logout or a RESULT_OK
        // result leave a single observer bound to viewLifecycleOwner.
        viewTourViewModel.viewTourConfigs.removeObservers(viewLifecycleOwner)
        // Starts loading the configs; the result arrives through the observer registered next.
        viewTourViewModel.initViewTourConfigs()
        // The callback can fire several times, and every emission rebuilds the whole bottom list
        // from the given configs.
        viewTourViewModel.viewTourConfigs.observe(viewLifecycleOwner) { viewTourConfigs: List<ViewTourConfig> ->
            continueInitBottomItems(viewTourConfigs)
        }
    }


    private fun continueInitBottomItems(viewTourConfigs: List<ViewTourConfig>) {
        // Cleared again because each emission rebuilds from scratch; without this, rows would
        // duplicate on the second emission.
        binding.bottomItemsLayout.removeAllViews()
        // Call order fixes row order on screen. Each setup method decides for itself whether to
        // add its row, so any of them may add nothing.
        setupLanguageOption()
        setuPushNotificationOption()
        setupGeneralConfigOpton()
        setupSupportOption()
        setupViewTourOption(viewTourConfigs)
        setupSendFeedbackOption()
        setupPrivacyPolicyOption()
        setupResetCodeOption()
        setupSSOLoginOption()
        setupUnlockKoolOption()
        setupBackToProd()
    }

    /**
     * Add a bottom setting item view
     */
    private fun addBottomItemView(title: String, icon: Int, onClickListener: View.OnClickListener) {
        // Rows without a value text pass an empty string.
        addBottomItemView(title, "", icon, onClickListener)
    }

    /**
     * Add a bottom setting item view
     */
    private fun addBottomItemView(
        title: String,
        value: String,
        icon: Int,
        onClickListener: View.OnClickListener
    ) {
        addItemView(
            binding.bottomItemsLayout,
            title, value, icon,
            binding.bottomItemsLayout.childCount != 0,
            onClickListener
        )
    }

    /**
     * Add language settings item
     */
    private fun setupLanguageOption() {
        // Only shown when there is a choice. A single language (size 1) adds no row, and the
        // current language label is shown as the row value.
        val languages = inject<GetApplicationLanguagesInteractor>().value.execute()
        if (languages.size > 1) {
            addBottomItemView(
                UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_LANGUAGE, R.string.settings_item_language),
                get<GetCurrentLanguageInteractor>().execute().label, R.drawable.ic_language
            ) { openLanguageDialog() }
        }
    }

    /**
     * Add push notification settings item
     */
    private fun setuPushNotificationOption() {
        // Push settings need complete public login infos; otherwise the row is omitted.
        if (SettingsHelper.hasCompletePublicLoginInfos()) {
            addBottomItemView(
                UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_PUSH_CONFIGURATION, R.string.settings_item_push_config),
                R.drawable.ic_notification
            ) {
                val direction = MoreMenuClientFragmentDirections.actionMoreMenuFragmentToPushConfigFragment()
                findNavController().navigate(
                    direction,
                    buildNavOption()
                )
            }
        }
    }

    /**
     * Add general config settings item
     */
    private fun setupGeneralConfigOpton() {
        // Always added, with no condition.
        addBottomItemView(
            getString(R.string.settings_item_general_config),
            R.drawable.ic_settings
        ) {
            val direction = MoreMenuClientFragmentDirections.actionMoreMenuFragmentToPreferencesFragment()
            findNavController().navigate(
                direction,
                buildNavOption()
            )
        }
    }

    /**
     * Add support settings item
     */
    private fun setupSupportOption() {
        // Support is hidden whenever the current application config makes the agent code
        // mandatory.
        if (!inject<GetCurrentApplicationConfigInteractor>().value.execute().isAgentCodeMandatory) {
            addBottomItemView(
                UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_SUPPORT, R.string.more_menu_item_support),
                R.drawable.ic_support
            ) {
                val direction = MoreMenuClientFragmentDirections.actionMoreMenuFragmentToSupportFragment()
                findNavController().navigate(
                    direction,
                    buildNavOption()
                )
            }
        }
    }


    /**
     * Add view tour settings item
     */
    private fun setupViewTourOption(viewTourConfigs: List<ViewTourConfig>) {
        // An empty config list adds no row, so the tour entry appears only once the view model has
        // emitted at least one config.
        if (!viewTourConfigs.isNullOrEmpty()) {
            addBottomItemView(
                viewTourLabel,
                R.drawable.ic_viewtour
            ) {
                // The FROM_SETTING view mode tells ViewTourActivity it was opened from this menu.
                Intent(activity, ViewTourActivity::class.java).apply {
                    putExtra(
                        ViewTourActivity.IntentKey.VIEWMODE.key,
                        ViewTourActivity.ViewMode.FROM_SETTING
                    )
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Add send feedback settings item
     */
    private fun setupSendFeedbackOption() {
        // Always added; the click delegates composing the support email to IntentUtil.
        addBottomItemView(
            getString(R.string.more_menu_item_send_feedback),
            R.drawable.ic_send_feedback
        ) {
            IntentUtil.openSupportComposeEmail(activity)
        }
    }

    /**
     * Add privacy policy settings item
     */
    private fun setupPrivacyPolicyOption() {
        // Inside with, this is the policy object. A blank url skips the row, and the url is parsed
        // into an ACTION_VIEW intent only when the row is clicked.
        with(inject<GetPrivacyPolicyInteractor>().value.execute()) {
            if (this.url.isNotBlank()) {
                addBottomItemView(
                    this.label,
                    R.drawable.ic_privacy_policy
                ) {
                    val viewPrivacyPolicyIntent = Intent(Intent.ACTION_VIEW)
                    viewPrivacyPolicyIntent.data = Uri.parse(this.url)
                    startActivity(viewPrivacyPolicyIntent)
                }
            }
        }
    }

    /**
     * Add reset/deactivate code settings item
     */
    private fun setupResetCodeOption() {
        // Nothing is added unless the config asks for an agent code.
        with(inject<GetCurrentApplicationConfigInteractor>().value.execute()) {
            if (this.askAgentCode) {
                // Complete public or demi-branding login infos mean a code is already in use, so a
                // deactivate row is offered; otherwise the row offers entering a new code.
                if (SettingsHelper.hasCompletePublicLoginInfos() || SettingsHelper.hasCompleteDemiBrandingLoginInfos()) {
                    setupResetForBranding()
                } else {
                    setupEnterAgentCode()
                }
            }
        }
    }

    /**
     * Add reset/deactivate branding item
     */
    private fun setupResetForBranding() {
        addBottomItemView(
            UIUtil.getLabelOrLocalString(
                resources,
                LabelKey.BUTTON_DEACTIVATE_CODE,
                R.string.settings_item_deactivate_broker_code,
                UIUtil.getAgentString(resources, false)
            ),
            R.drawable.ic_reset_code
        ) {
            // Without a contact or lead id the code is cleared locally; otherwise the broker link is deactivated first.
            if (TextUtils.isEmpty(SettingsHelper.getPublicClientContactId()) &&
                TextUtils.isEmpty(SettingsHelper.getPublicClientLeadId())
            ) {
                // With neither a contact id nor a lead id there is no broker link to deactivate
                // remotely. Local data is cleared and the app restarts, skipping the public
                // welcome screen.
                clearAgentCode(true)
            } else {
                // First pass with force false: a successful response carries a warning message
                // shown in a yes/no dialog. Confirming calls again with true, whose success clears
                // the code with pSkipPublicWelcomeScreen false.
                deactivateBrokerLink(false)
            }
        }
    }

    /**
     * Add enter new agent code settings item
     */
    private fun setupEnterAgentCode() {
        // Unlike the deactivate row, this clears the code locally with no server call.
        addBottomItemView(
            UIUtil.getLabelOrLocalString(
                resources,
                LabelKey.BUTTON_GET_NEW_CODE,
                R.string.settings_item_new_broker_code,
                UIUtil.getAgentString(resources, false)
            ),
            R.drawable.ic_reset_code
        ) { clearAgentCode(true) }
    }

    /**
     * Add sso login/logout settings item
     */
    private fun setupSSOLoginOption() {
        // No SSO row at all unless social login is available.
        if (get<IsSocialLoginAvailableInteractor>().execute()) {
            // A blank prospects token means the user is logged out, so a login row is shown; any
            // non-blank token shows the logout row instead.
            if (get<GetSocialLoginInfoInteractor>().execute().prospectsAuthToken.isBlank()) {
                addBottomItemView(
                    getString(R.string.settings_item_sso_login),
                    R.drawable.ic_login
                ) {
                    Intent(context, SingleSingOnActivity::class.java).also {
                        it.putExtra(
                            SingleSingOnActivity.IntentKey.FROM_SETTINGS.key,
                            true
                        )
                        // The result comes back to onActivityResult, which rebuilds the bottom
                        // list on RESULT_OK so the row switches to logout.
                        startActivityForResult(it, SSO_LOGIN_REQUEST_CODE)
                    }
                }
            } else {
                addBottomItemView(
                    getString(R.string.settings_item_sso_logout),
                    R.drawable.ic_logout
                ) { showLogoutSSOConfirmationDialog() }
            }
        }
    }

    /**
     * Add demi branding unlock settings item
     */
    private fun setupUnlockKoolOption() {
        // Both conditions are required: complete demi-branding login infos and a recorded last
        // skip of the branding form (non-null).
        if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && SettingsHelper.getDemiBrandingFormLastSkip() != null) {
            addBottomItemView(
                UIUtil.getLabelOrLocalString(
                    resources,
                    LabelKey.BUTTON_UNLOCK_COOL_FEATURES,
                    R.string.settings_item_unlock_cool_feature
                ),
                R.drawable.ic_unlock
            ) {
                Intent(context, CreateLeadActivity::class.java).also {
                    it.putExtra(
                        CreateLeadActivity.IntentKey.SHOW_MAIN_MENU_ON_NEXT.key,
                        false
                    )
                    it.putExtra(
                        CreateLeadActivity.IntentKey.IS_MENU_DIRTY.key,
                        false
                    )
                    // On RESULT_OK the bottom list is rebuilt, which re-evaluates this row and the
                    // others.
                    startActivityForResult(it, IS_MENU_DIRTY)
                }
            }
        }
    }

    /**
     * Add back to prod settings item
     */
    private fun setupBackToProd() {
        // Offered only when the current host type is anything other than PROD. The click only
        // shows a confirmation dialog.
        if (inject<GetCurrentHostTypeInteractor>().value.execute() != HostType.PROD) {
            addBottomItemView(
                UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_BACK_TO_PROD, R.string.settings_item_switch_to_prod),
                R.drawable.ic_logout
            ) {
                showBackToProdConfirmationDialog()
            }
        }
    }

    /**
     * Will remove the broker's association.
     * @param pForceDesactivation the confirmation of the desactivation
     */
    private fun deactivateBrokerLink(pForceDesactivation: Boolean) {
        // Enabling is needed before isRefreshing can show the spinner, since the layout is kept
        // disabled otherwise.
        binding.swipeRefreshLayout.isEnabled = true
        binding.swipeRefreshLayout.isRefreshing = true
        // Sends the public client access code and push token along with the force flag.
        val request = DeactivateBrokerLink(
            SettingsHelper.getPublicClientAccessCode(),
            SettingsHelper.getPushNotifToken(),
            pForceDesactivation,
            object : DeactivateBrokerLink.Response() {
                override fun onResponse(pRequest: GetRequest, pWarningMessage: String?) {
                    // Spinner state is reset before branching so it stops whichever path follows.
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayout.isEnabled = false

                    // A forced request is the confirmed second step, so local data is cleared and
                    // the app restarts without skipping the welcome screen.
                    if (pForceDesactivation) {
                        clearAgentCode(false)
                    } else {
                        // The response can arrive after the fragment is detached. The dialog needs
                        // requireContext, which would throw without this check; a null warning
                        // becomes an empty message.
                        if (isAdded) {
                            showDeactivateBrokerLinkDialog(pWarningMessage ?: "")
                        }
                    }
                }

                override fun onResponseWithError(
                    pRequest: GetRequest,
                    pCode: Int,
                    pTitle: String,
                    pMessage: String
                ): Boolean {
                    // On error only the spinner is reset; no dialog or data clearing happens here.
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayout.isEnabled = false
                    return false
                }
            }
        )
        // Queued asynchronously; one of the callbacks above runs later.
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }

    /**
     * Display the remove agent code confirmation dialog.
     * @param pMessage The confirmation message
     */
    private fun showDeactivateBrokerLinkDialog(pMessage: String) {
        // No title and no negative action. Only the positive answer repeats the request with force
        // true.
        YesNoDialog().create(requireContext(), null, pMessage,
            { deactivateBrokerLink(true) }, null)
    }

    /**
     * Will clean the agent code in memory and persist.
     */
    private fun clearAgentCode(pSkipPublicWelcomeScreen: Boolean) {
        // Badge from board
        BadgeController.getInstance().clearAllBadgeCache()

        // local cache
        SettingsHelper.clearPublicClientInfos(true, true)
        // inject(...).value resolves the lazy delegate immediately, which here has the same effect
        // as get().
        inject<CleanCurrentUserInfoInteractor>().value.execute()
        inject<ClearCurrentBrandingConfigInteractor>().value.execute()
        inject<ClearCurrentBoardInteractor>().value.execute()
        DefaultApp.cleanWebMessages()
        DefaultApp.cleanLocalData()

        // Reboot App
        ServiceUtil.restartApplication(pSkipPublicWelcomeScreen, activity)
    }

    /**
     * Display the logout confirmation dialog for SSO
     */
    private fun showLogoutSSOConfirmationDialog() {
        // Cancel does nothing; only the positive button logs out.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.more_menu_logout))
            .setPositiveButton(R.string.common_logout) { _, _ ->
                SingleSignOnAuthUtil.initRadiusSSO(requireContext())
                // Must follow initRadiusSSO, which receives the context that logoutSSO itself is
                // not given.
                SingleSignOnAuthUtil.logoutSSO(true)
                // Rebuilding the bottom list re-reads the social login info, so the logout row is
                // replaced by the login row.
                initBottomItems()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .create()
            .apply { show() }

    }

    /**
     * Open the agent/member screen
     */
    private fun openMyAgent() {
        (activity?.supportFragmentManager
            ?.findFragmentByTag("main_frag_content") as BaseMainMenuFragment)
            .mainMenuViewModel
            .goToTab(MainMenuTabKey.MY_AGENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only RESULT_OK for either request code triggers a rebuild, and only of the bottom
            // list. Other results and codes are ignored, and the top list is left unchanged.
            resultCode == Activity.RESULT_OK && (requestCode == SSO_LOGIN_REQUEST_CODE || requestCode == IS_MENU_DIRTY) ->
                initBottomItems()
        }
    }

}
