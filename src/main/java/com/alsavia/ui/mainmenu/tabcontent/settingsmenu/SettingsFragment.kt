/*
 * Builds the settings screen as a vertical list of rows that is cleared and rebuilt on every
 * resume. The general-configuration row is always added; the language, push, comparables and
 * back-to-production rows each appear only when their condition holds. Every row goes through the
 * same addItemView path, which tells the shared builder whether the row is the first one in the
 * container. Tapping comparables starts a network request whose success navigates onward with the
 * loaded config. That request is kept in a field so pausing, or a new tap, can cancel it first.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.quanelor.data.HostType
import com.quanelor.data.LabelKey
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.data.ComparableConfig
import com.alsavia.data.Device
import com.alsavia.databinding.SettingsFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.network.GetComparablesConfig
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.mainmenu.tabcontent.moremenu.BaseMoreAndSettingsFragment
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs
import org.koin.android.ext.android.inject

class SettingsFragment : BaseMoreAndSettingsFragment() {

    private lateinit var binding: SettingsFragBinding
    /**
     * The comparables request currently in flight; it stays null until the first tap. It is
     * cancelled in onPause and again before a new request replaces it.
     */
    private var getComparableConfig: GetComparablesConfig? = null
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = SettingsFragBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-to-refresh is switched off, so this screen never offers a pull-to-refresh gesture.
        binding.swipeRefreshLayout.isEnabled = false
        binding.appVersionTextView.text = getAppVersionLabel()
        // Renders as the localized device-id label, then a colon and a space, then the identifier.
        binding.userDeviceIdTextView.text = String.format("%s: %s", getString(R.string.common_device_id), Device.deviceIdentifier)
    }

    override fun onResume() {
        super.onResume()
        // The title and the rows are set up here rather than in onViewCreated. Returning from a
        // pushed screen, such as after a language change, then shows freshly read values.
        initActionBarTitle()
        initItems()
    }

    private fun initActionBarTitle() {
        val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(activity)
        UIUtil.setActionBarTitle(
                activity,
                baseAppCompatActivity.getString(R.string.settings_title)
        )
        baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.SETTINGS.screenName)
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending comparables request when the screen pauses. The error callback checks
        // isCanceled, so a cancelled request shows no error dialog.
        cancelGetRequest(getComparableConfig)
    }

    private fun initItems() {
        // onResume runs this on every return to the screen, so without clearing first each resume
        // would append a second copy of every row.
        binding.settingItemsLayout.removeAllViews()
        // The call order here fixes the order of rows on screen.
        setupLanguageOption()
        setupPushNotificationOption()
        setupComparableOption()
        setupGeneralConfigOption()
        setupBackToProd()
    }

    private fun addItemView(
            title: String,
            value: String,
            icon: Int,
            onClickListener: View.OnClickListener,
    ) {
        // The flag is false only for the first row added after the clear and true for every later
        // one.
        addItemView(
                binding.settingItemsLayout,
                title,
                value,
                icon,
                binding.settingItemsLayout.childCount != 0,
                onClickListener
        )
    }

    private fun addItemView(title: String, icon: Int, onClickListener: View.OnClickListener) {
        // Rows built through this overload have no value text and pass an empty string.
        addItemView(title, "", icon, onClickListener)
    }

    private fun setupLanguageOption() {
        // Interactors are injected into local delegates, so they are resolved only when this
        // method runs.
        val getApplicationLanguagesInteractor: GetApplicationLanguagesInteractor by inject()
        val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by inject()

        // Show language option only if there is more than one language to choose from
        if (getApplicationLanguagesInteractor.execute().size > 1) {
            val title = UIUtil.getLabelOrLocalString(
                    resources,
                    LabelKey.BUTTON_LANGUAGE,
                    R.string.settings_item_language
            )

            // Read on each rebuild, so the row shows the language current at resume time.
            val languageLabel = getCurrentLanguageInteractor.execute().label

            addItemView(title, languageLabel, R.drawable.ic_language) { openLanguageDialog() }
        }
    }

    private fun setupPushNotificationOption() {
        val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()

        // Show push config button if
        //    1- Client account and push notification is available
        //    2- Free mode and public login infos are complete
        val showPushConfig =
                !getCurrentApplicationConfigInteractor.execute().isFree && isUserFeatureAllowedInteractor.execute(
                        UserFeaturePermissionType.IS_PUSH_NOTIFICATION_AVAILABLE
                ) ||
                        getCurrentApplicationConfigInteractor.execute().isFree && SettingsHelper.hasCompletePublicLoginInfos()
        // && binds tighter than ||, so this is (not free and push allowed) or (free and complete
        // public login infos). For example, a free config with incomplete login infos gives false,
        // and no push row is added.
        if (showPushConfig) {
            val title = UIUtil.getLabelOrLocalString(
                    resources,
                    LabelKey.BUTTON_PUSH_CONFIGURATION,
                    R.string.settings_item_push_config
            )
            addItemView(title, R.drawable.ic_notification) {
                findNavController().navigate(
                        SettingsFragmentDirections.actionSettingsFragmentToPushConfigFragment(),
                        buildNavOption()
                )
            }
        }
    }

    private fun setupComparableOption() {
        // The comparables row depends only on the user's COMPARABLES permission, with no free-mode
        // check.
        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.COMPARABLES)) {
            val title = UIUtil.getLabelOrLocalString(
                    resources,
                    LabelKey.BUTTON_COMPARABLES,
                    R.string.settings_item_comparables
            )

            addItemView(title, R.drawable.ic_comparables) { openComparablesSettings() }
        }
    }

    private fun setupGeneralConfigOption() {
        val title = getString(R.string.settings_item_general_config)
        addItemView(title, R.drawable.ic_settings) {
            findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToPreferencesFragment(),
                    buildNavOption()
            )
        }
    }

    private fun setupBackToProd() {
        val getCurrentHostTypeInteractor: GetCurrentHostTypeInteractor by inject()
        // Any host type other than PROD adds the row; on PROD it is left out.
        if (getCurrentHostTypeInteractor.execute() != HostType.PROD) {
            val title = UIUtil.getLabelOrLocalString(
                    resources,
                    LabelKey.BUTTON_BACK_TO_PROD,
                    R.string.settings_item_switch_to_prod
            )

            addItemView(title, R.drawable.ic_logout) { showBackToProdConfirmationDialog() }
        }
    }

    private fun openComparablesSettings() {
        // Cancels an earlier request before replacing the field. Otherwise a repeated tap would
        // lose the only reference to the first request while it still runs.
        cancelGetRequest(getComparableConfig)
        getComparableConfig = GetComparablesConfig(object : GetComparablesConfig.Response() {
            override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String,
                    message: String,
            ): Boolean {
                if (!request.isCanceled) {
                    ErrorDialogs.showErrorDialog(code, title, message)
                }
                // Returns true whether or not a dialog was shown.
                return true
            }

            override fun onResponse(
                    request: GetRequest,
                    comparableConfig: ComparableConfig,
                    resultsNumber: Int,
            ) {
                // The loaded config is passed as the navigation argument, so the comparables
                // screen starts from this response.
                findNavController().navigate(
                        SettingsFragmentDirections.actionSettingsFragmentToComparablesFragment(
                                comparableConfig
                        ), buildNavOption()
                )
            }
        })
        // The request is queued on the shared singleton queue. The field still holds it so onPause
        // or the next tap can cancel it.
        NetworkRequestHelper.getInstance().addToRequestQueue(getComparableConfig)
    }
}
