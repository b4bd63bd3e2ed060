/*
 * Builds the More tab for an agent user: a header with the user's name, office, board and picture,
 * then two stacked lists of tappable rows. The top list is filled straight away in onViewCreated.
 * Each optional row there appears only when the matching feature permission or setting allows it.
 * The bottom list waits for the view-tour configs LiveData and is built from its callback. Every
 * row goes through the base class's addItemView. Rows open activities, navigation destinations,
 * external intents or a logout dialog. The Facebook config request is kept in a field so it can be
 * cancelled on pause or before a new request starts.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.core.DataUtil
import com.quanelor.data.LabelKey
import com.quanelor.data.ViewTourConfig
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.data.FacebookConfig
import com.alsavia.databinding.MoreMenuAgentFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.network.GetFacebookConfig
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.TermsOfUserAgreement
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.BrandingViewTourActivity
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkViewTourActivity
import com.alsavia.ui.utils.FileUtil
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.ServiceUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.viewtour.ViewTourActivity
import com.alsavia.ui.viewtour.ViewTourViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Agent variant of the More menu; the shared row-building helper addItemView and viewTourLabel
 * come from BaseMoreMenuFragment.
 */
class MoreMenuAgentFragment : BaseMoreMenuFragment() {

  private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()
  private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor by inject()
  private val pushConfigViewModel: PushConfigViewModel by viewModel()
  private val viewTourViewModel: ViewTourViewModel by viewModel()

  /**
   * Holds the latest Facebook config request, or null before the first tap, so that onPause and
   * openFacebookViewTour can cancel it.
   */
  private var getFacebookConfigRequest: GetFacebookConfig? = null

  /**
   * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: MoreMenuAgentFragBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = MoreMenuAgentFragBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A local Koin lazy delegate, resolved the first time it is read on the next line.
    val brandingColorProvider: BrandingColorProvider by inject()
    binding.nameTextView.setTextColor(brandingColorProvider.getAccentColor())

    // The header is filled before the rows; row order within each list follows the order of the
    // setup calls.
    initUserInfo()
    initUserPicture()
    initTopItems()
    initBottomItems()
  }

  override fun onResume() {
    super.onResume()
    val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(activity)
    val currentActivity = UIUtil.getBaseAppCompatActivity(activity)
    // The title is set only when the hosting activity has a support action bar.
    if (baseAppCompatActivity.supportActionBar != null) {
      baseAppCompatActivity.supportActionBar?.title =
        currentActivity.getString(R.string.more_menu_title)
    }

    // Reports this screen under the MORE tracked name for analytics.
    baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.MORE.screenName)
  }

  override fun onPause() {
    super.onPause()

    // Cancelling here makes the response callback's isCanceled check skip launching the social
    // network screen once the fragment is paused.
    cancelGetRequest(getFacebookConfigRequest)
  }

  private fun initUserInfo() {
    // When no user info is available, the header text views keep their layout defaults. A null
    // board leaves the board text empty.
    getCurrentUserInfoInteractor.execute()?.let { userInfo ->
      binding.nameTextView.text = userInfo.displayName
      binding.officeTextView.text = userInfo.officeName

      val getCurrentBoardInteractor: GetCurrentBoardInteractor by inject()
      val currentBoard = getCurrentBoardInteractor.execute()
      binding.boardTextView.text = currentBoard?.boardName
    }
  }

  private fun initUserPicture() {
    // Initials are set first, so they stay visible when there is no picture URL or the image never
    // loads.
    binding.profileImageView.setInitials(getUserInitials())
    getCurrentUserInfoInteractor.execute()?.let { userInfo ->
      if (userInfo.pictureUrl.isNotBlank()) {
        // A cached picture file takes precedence, and the URL is only fetched when no bitmap can
        // be loaded from it.
        val bmp = FileUtil.loadImageFromFile(USER_PICTURE_FILENAME)
        if (bmp != null) {
          binding.profileImageView.setImageBitmap(bmp)
        } else {
          binding.profileImageView.setImageUrl(userInfo.pictureUrl)
        }
      }
    }
  }

  private fun initTopItems() {
    // Clearing first keeps rows from being duplicated if the list is built again into the same
    // layout.
    binding.topItemsLayout.removeAllViews()
    setupBrandAndShareOption()
    setupSyncConfigOption()
    setupFacebookOption()
    setupSavedSearchesOption()
    setupMembersOption()
    setupCalculatorOption()
  }

  private fun addTopItemView(title: String, icon: Int, onClickListener: View.OnClickListener) {
    // The boolean is false only for the first row of the top layout, because childCount is still 0
    // when that row is added; the subtitle is always empty.
    addItemView(binding.topItemsLayout, title, "", icon, binding.topItemsLayout.childCount != 0, onClickListener)
  }

  private fun setupBrandAndShareOption() {
    if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.SEND_LISTING_COLORS)) {
      val label = UIUtil.getLabelOrLocalString(
        resources,
        LabelKey.BUTTON_LISTING_COLOR_SCHEME,
        R.string.more_menu_item_brand_and_share
      )
      addTopItemView(label, R.drawable.ic_brand_share) {
        startActivity(Intent(requireActivity(), BrandingViewTourActivity::class.java))
        // The new activity slides up from the bottom while this screen stays in place.
        requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stay)
      }
    }
  }

  private fun setupSyncConfigOption() {
    // Shown when any of the four external-sync permissions is granted; see isSyncConfigAvailable.
    if (isSyncConfigAvailable()) {
      val title = UIUtil.getLabelOrLocalString(
        resources,
        LabelKey.SYNC_CONFIG_TITLE,
        R.string.more_menu_item_sync_config
      )
      addTopItemView(title, R.drawable.ic_corelogic) {
        openSyncConfig()
      }
    }
  }

  private fun setupFacebookOption() {
    val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by KoinJavaComponent.inject(IsUserFeatureAllowedInteractor::class.java)
    val isFacebookAllowed = isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.FACEBOOK)
    // Both conditions are required: a non-empty Facebook app id in settings and the FACEBOOK
    // permission.
    if (!DataUtil.isEmpty(SettingsHelper.getFacebookAppId()) && isFacebookAllowed) {
      val label = UIUtil.getLabelOrLocalString(
        resources,
        LabelKey.SOCIAL_NETWORK_TITLE,
        R.string.more_menu_item_social_networks
      )
      addTopItemView(label, R.drawable.ic_facebook) {
        openFacebookViewTour()
      }
    }
  }

  private fun setupSavedSearchesOption() {
    val label = getString(R.string.more_menu_item_saved_searches)
    addTopItemView(label, R.drawable.ic_saved_search) {
      openSavedSearches()
    }
  }

  private fun setupMembersOption() {
    val label = UIUtil.getLabelOrLocalString(
      resources,
      LabelKey.BUTTON_AGENTS,
      R.string.agent_list_title
    )
    addTopItemView(label, R.drawable.ic_members) {
      // Safe Args direction, navigated with the shared options from buildNavOption; the
      // calculator, settings and support rows follow the same pattern.
      val action = MoreMenuAgentFragmentDirections.actionMoreMenuFragmentToAgentMainFragment()
      findNavController().navigate(action, buildNavOption())
    }
  }

  private fun setupCalculatorOption() {
    val label = UIUtil.getLabelOrLocalString(
      resources,
      LabelKey.BUTTON_CALCULATOR,
      R.string.more_menu_item_calculator
    )
    addTopItemView(label, R.drawable.ic_calculator) {
      val action = MoreMenuAgentFragmentDirections.actionMoreMenuFragmentToCalculatorFragment()
      findNavController().navigate(action, buildNavOption())
    }
  }

  private fun initBottomItems() {
    binding.bottomItemsLayout.removeAllViews()
    // The load is started before the observer is attached; LiveData still delivers a value already
    // set when observation begins.
    viewTourViewModel.initViewTourConfigs()
    // Bound to the view lifecycle, so callbacks stop once the view is destroyed.
    viewTourViewModel.viewTourConfigs.observe(viewLifecycleOwner) { viewTourConfigs ->
      continueInitBottomItems(viewTourConfigs)
    }
  }

  private fun continueInitBottomItems(viewTourConfigs: List<ViewTourConfig>) {
    setupSettingOption()
    setupTechnicalSupportOption()
    // Only this row depends on the observed configs; the other rows are added on every emission.
    setupViewTourOption(viewTourConfigs)
    setupFollowUsOption()
    setupSendFeedbackOption()
    setupPrivacyPolicyOption()
    setupTermAndConditionOption()
    setupLogoutOption()
  }

  private fun addBottomItemView(title: String, icon: Int, onClickListener: View.OnClickListener) {
    addItemView(
      binding.bottomItemsLayout,
      title,
      "",
      icon,
      binding.bottomItemsLayout.childCount != 0,
      onClickListener
    )
  }

  private fun setupSettingOption() {
    val label = UIUtil.getLabelOrLocalString(
      resources,
      LabelKey.BUTTON_SETTINGS,
      R.string.more_menu_item_settings
    )
    addBottomItemView(label, R.drawable.ic_settings) {
      val action = MoreMenuAgentFragmentDirections.actionMoreMenuFragmentToSettingNavGraph()
      findNavController().navigate(action, buildNavOption())
    }
  }

  private fun setupTechnicalSupportOption() {
    val label = UIUtil.getLabelOrLocalString(
      resources,
      LabelKey.BUTTON_SUPPORT,
      R.string.more_menu_item_support
    )
    addBottomItemView(label, R.drawable.ic_support) {
      val action = MoreMenuAgentFragmentDirections.actionMoreMenuFragmentToSupportFragment()
      findNavController().navigate(action, buildNavOption())
    }
  }

  private fun setupViewTourOption(viewTourConfigs: List<ViewTourConfig>) {
    // An empty config list means there is no tour to show, so the row is left out.
    if (viewTourConfigs.isNotEmpty()) {
      val label = viewTourLabel
      addBottomItemView(label, R.drawable.ic_viewtour) {
        val intentViewTour = Intent(activity, ViewTourActivity::class.java)
        intentViewTour.putExtra(
          ViewTourActivity.IntentKey.VIEWMODE.key,
          ViewTourActivity.ViewMode.FROM_SETTING
        )
        startActivity(intentViewTour)
      }
    }
  }

  private fun setupFollowUsOption() {
    val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
    // Only a null URL hides the row; an empty string still shows it.
    if (getCurrentApplicationConfigInteractor.execute().facebookURL != null) {
      val label = UIUtil.getLabelOrLocalString(
        resources,
        LabelKey.BUTTON_SOCIAL,
        R.string.more_menu_item_like_us
      )
      addBottomItemView(label, R.drawable.ic_like) {
        startActivity(IntentUtil.followFacebookIntent())
      }
    }
  }

  private fun setupSendFeedbackOption() {
    val label = getString(R.string.more_menu_item_send_feedback)
    addBottomItemView(label, R.drawable.ic_send_feedback) {
      IntentUtil.openSupportComposeEmail(activity)
    }
  }

  private fun setupPrivacyPolicyOption() {
    val getPrivacyPolicyInteractor: GetPrivacyPolicyInteractor by inject()
    val privacyPolicy = getPrivacyPolicyInteractor.execute()
    if (privacyPolicy.url.isNotBlank()) {
      // The row's title comes from the policy object itself rather than from a label key or string
      // resource.
      addBottomItemView(privacyPolicy.label, R.drawable.ic_privacy_policy) {
        val intentUrl = Intent(Intent.ACTION_VIEW)
        intentUrl.data = Uri.parse(privacyPolicy.url)
        startActivity(intentUrl)
      }
    }
  }

  private fun setupTermAndConditionOption() {
    val getCurrentBoardInteractor: GetCurrentBoardInteractor by inject()
    val board = getCurrentBoardInteractor.execute()
    // The row is hidden when there is no current board or its terms version is null or empty.
    if (board != null &&
      !TextUtils.isEmpty(board.termsAndConditionsVersion)
    ) {
      val title = UIUtil.getLabelOrLocalString(
        resources,
        LabelKey.BUTTON_TERMS,
        R.string.more_menu_item_terms_user_agreement
      )
      addBottomItemView(title, R.drawable.ic_terms) {
        val intentViewTour = Intent(activity, TermsOfUserAgreement::class.java)
        // Flag asking the terms screen to show in its settings mode.
        intentViewTour.putExtra(TermsOfUserAgreement.IntentKey.SHOW_TERMS_IN_SETTINGS.key, true)
        startActivity(intentViewTour)
      }
    }
  }

  private fun setupLogoutOption() {
    val label = UIUtil.getLabelOrLocalString(
      resources,
      LabelKey.BUTTON_LOGOUT,
      R.string.more_menu_item_logout
    )
    addBottomItemView(label, R.drawable.ic_logout) {
      showLogoutConfirmationDialog()
    }
  }

  private fun getUserInitials(): String {
    // Returns "" when no user info exists; otherwise the display name is passed on, read through a
    // second execute call.
    return if (getCurrentUserInfoInteractor.execute() != null) {
      UIUtil.getUserInitials(getCurrentUserInfoInteractor.execute()?.displayName)
    } else {
      ""
    }
  }

  private fun isSyncConfigAvailable(): Boolean {
    // Short-circuit OR: evaluation stops at the first granted permission, so if contacts is
    // allowed the other three are never queried.
    return isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_CONTACTS) ||
      isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_FAVORITES) ||
      isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_SAVED_SEARCHES) ||
      isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_CARTS)
  }

  private fun openFacebookViewTour() {
    // Cancelling any earlier request first means repeated taps lead to at most one screen launch.
    cancelGetRequest(getFacebookConfigRequest)
    getFacebookConfigRequest =
      GetFacebookConfig(object : GetFacebookConfig.Response() {
        override fun onResponse(pRequest: GetRequest, pFacebookConfig: FacebookConfig) {
          // The response may still arrive after cancel, in onPause or a newer tap, so it is
          // ignored in that case.
          if (!pRequest.isCanceled) {
            val accessToken = pFacebookConfig.mainAccountConfig.accessToken
            val uid = pFacebookConfig.mainAccountConfig.uid
            // Connected only when both values are non-empty; for example a token with an empty uid
            // gives false.
            val isConnected = !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(uid)
            val intent = Intent(context, SocialNetworkViewTourActivity::class.java)
            intent.putExtra(SocialNetworkViewTourActivity.IntentKey.IS_CONNECTED.key, isConnected)
            startActivity(intent)
            requireActivity().overridePendingTransition(
              R.anim.slide_in_from_bottom,
              R.anim.stay
            )
          }
        }
      })
    // Enqueued on the shared request queue; onResponse runs later and asynchronously.
    NetworkRequestHelper.getInstance().addToRequestQueue(getFacebookConfigRequest)
  }

  private fun showLogoutConfirmationDialog() {
    // Cancel has an empty handler, so it only dismisses the dialog; logout runs only from the
    // positive button.
    MaterialAlertDialogBuilder(requireContext())
      .setMessage(getString(R.string.more_menu_logout))
      .setPositiveButton(R.string.common_logout) { _, _ -> executeLogout() }
      .setNegativeButton(R.string.common_cancel) { _, _ -> }
      .create()
      .show()
  }

  private fun executeLogout() {
    // The observer is registered before clearFirebaseToken so its update cannot be missed. Local
    // data is wiped and the app restarted only after the push config reports an update.
    pushConfigViewModel.pushConfigUpdated.observe(viewLifecycleOwner) {
      DefaultApp.cleanLocalData()
      ServiceUtil.restartApplication(false, activity)
    }
    pushConfigViewModel.clearFirebaseToken()
  }

  companion object {
    /**
     * File name of the locally cached profile picture read by initUserPicture.
     */
    const val USER_PICTURE_FILENAME = "user_picture.png"
  }
}
