/*
 * Shows a settings screen with one on/off switch for each sync category the user is allowed to
 * use, and sends each toggle to the view model. onViewCreated sets the title, lays out the list
 * and logs the screen, and only then observes the view model. Each non-null SyncConfig it emits
 * rebuilds settingItemsList and sets a new adapter. The switch listener receives only a row
 * position and turns it back into a key through settingItemsList, so that list must stay in the
 * same order as the rows on screen.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.R
import com.alsavia.data.SyncConfig
import com.alsavia.databinding.SettingsSyncConfigFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.common.SettingItemsAdapter
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs
import org.koin.android.ext.android.inject

class SyncConfigFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. initRecyclerView and initAdapter both read it, so neither may run
     * before the view is inflated.
     */
    private lateinit var binding: SettingsSyncConfigFragBinding

    companion object {
        fun newInstance() = SyncConfigFragment()
    }

    /**
     * Lazy, so requireContext() and the factory run only on first access in initViewModel, when
     * the fragment is already attached.
     */
    private val viewModel: SyncConfigFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            SyncConfigViewModelFactory(requireContext())
        ).get(SyncConfigFragmentViewModel::class.java)
    }

    /**
     * Rows now on screen, in display order. An item's index is the position the switch listener
     * receives.
     */
    private var settingItemsList = mutableListOf<SettingItemsAdapter.SettingItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsSyncConfigFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViewModel comes last because an observer can fire at once if the LiveData already holds
     * a value, and initAdapter needs the RecyclerView's layout manager already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBarTitle()
        initRecyclerView()
        logCurrentScreen()
        initViewModel()
    }

    private fun initViewModel() {

        // Tied to viewLifecycleOwner, so the observer is removed with the view. A null value is
        // ignored and leaves the current rows in place.
        viewModel.syncConfig.observe(viewLifecycleOwner, Observer { syncConfig ->
            syncConfig?.let {
                initAdapter(syncConfig)
            }
        })

        // Each non-null error opens an error dialog built from its code, title and message.
        viewModel.fetchDataError.observe(viewLifecycleOwner, Observer { error ->
            error?.let {
                ErrorDialogs.showErrorDialog(
                    it.code,
                    it.title,
                    it.message
                )
            }
        })
    }

    private fun logCurrentScreen() {
        // The safe call skips logging when the helper returns null for this activity.
        UIUtil.getBaseAppCompatActivity(activity)?.setCurrentScreenName(ScreenNameUtil.TrackedScreen.SYNC_CONFIG_SETTINGS.screenName)
    }

    private fun initActionBarTitle() {
        // The title is looked up by label key, with the local string resource passed as the other
        // source. The same pattern builds every label and description below.
        val title = UIUtil.getLabelOrLocalString(
            resources,
            com.quanelor.data.LabelKey.SYNC_CONFIG_TITLE,
            R.string.settings_sync_config_title
        )

        UIUtil.setActionBarTitle(activity, title)
    }

    private fun initRecyclerView() {
        // Tells RecyclerView that adapter content changes do not resize the view itself.
        binding.syncConfigRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.syncConfigRecyclerView.layoutManager = layoutManager
        binding.syncConfigRecyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    }

    /**
     * Adds a switch for each category whose feature check passes, always in the order contacts,
     * favorites, saved searches, carts. Each switch starts from the matching SyncConfig field. For
     * example, if only favorites and carts are allowed, positions 0 and 1 hold the keys FAVORITES
     * and CARTS.
     */
    private fun initAdapter(syncConfig: SyncConfig) {

        // Cleared first, so a second emission of the config replaces the rows instead of appending
        // duplicates.
        settingItemsList.clear()

        // The Koin inject delegate is local, so the interactor is resolved on first use within
        // each call.
        val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()

        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_CONTACTS)) {
            val contactsSyncLabel = UIUtil.getLabelOrLocalString(
                resources,
                com.quanelor.data.LabelKey.SYNC_CONFIG_CONTACTS_LABEL,
                R.string.settings_sync_config_contacts_label
            )

            settingItemsList.add(
                SettingItemsAdapter.SettingSwitchItem(
                    SyncConfigKey.CONTACTS.getKey(),
                    contactsSyncLabel,
                    syncConfig.syncContacts,
                    onSwitchChangeListener
                )
            )
        }

        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_FAVORITES)) {
            val favoritesSyncLabel = UIUtil.getLabelOrLocalString(
                resources,
                com.quanelor.data.LabelKey.SYNC_CONFIG_FAVORITES_LABEL,
                R.string.settings_sync_config_favorites_label
            )

            settingItemsList.add(
                SettingItemsAdapter.SettingSwitchItem(
                    SyncConfigKey.FAVORITES.getKey(),
                    favoritesSyncLabel,
                    syncConfig.syncFavorites,
                    onSwitchChangeListener
                )
            )
        }

        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_SAVED_SEARCHES)) {
            val savedSearchesSyncLabel = UIUtil.getLabelOrLocalString(
                resources,
                com.quanelor.data.LabelKey.SYNC_CONFIG_SAVED_SEARCHES_LABEL,
                R.string.settings_sync_config_saved_searches_label
            )

            settingItemsList.add(
                SettingItemsAdapter.SettingSwitchItem(
                    SyncConfigKey.SAVED_SEARCHES.getKey(),
                    savedSearchesSyncLabel,
                    syncConfig.syncSavedSearches,
                    onSwitchChangeListener
                )
            )
        }

        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_CARTS)) {
            val cartsSyncLabel = UIUtil.getLabelOrLocalString(
                resources,
                com.quanelor.data.LabelKey.SYNC_CONFIG_CARTS_LABEL,
                R.string.settings_sync_config_carts_label
            )

            settingItemsList.add(
                SettingItemsAdapter.SettingSwitchItem(
                    SyncConfigKey.CARTS.getKey(),
                    cartsSyncLabel,
                    syncConfig.syncCarts,
                    onSwitchChangeListener
                )
            )
        }

        // A new adapter is built on every emission and given this same list object.
        val adapter = SettingItemsAdapter(activity, settingItemsList)
        binding.syncConfigRecyclerView.adapter = adapter
    }

    /**
     * One listener is shared by all switch rows. Every position it receives is an index into
     * settingItemsList.
     */
    private val onSwitchChangeListener = object : SettingItemsAdapter.OnSwitchChangeListener {
        override fun getSwitchLabel(position: Int, isChecked: Boolean): String {
            // Maps the row's stored key back to the enum and picks the on or off description for
            // that category. UNDEFINED reaches the else branch and gets an empty string.
            return when (SyncConfigKey.fromKey(settingItemsList[position].key)) {
                SyncConfigKey.CONTACTS -> if (isChecked) {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_CONTACTS_DESC_ON,
                        R.string.settings_sync_config_contacts_desc_on
                    )
                } else {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_CONTACTS_DESC_OFF,
                        R.string.settings_sync_config_contacts_desc_off
                    )
                }
                SyncConfigKey.FAVORITES -> if (isChecked) {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_FAVORITES_DESC_ON,
                        R.string.settings_sync_config_favorites_desc_on
                    )
                } else {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_FAVORITES_DESC_OFF,
                        R.string.settings_sync_config_favorites_desc_off
                    )
                }
                SyncConfigKey.SAVED_SEARCHES -> if (isChecked) {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_SAVED_SEARCHES_DESC_ON,
                        R.string.settings_sync_config_saved_searches_desc_on
                    )
                } else {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_SAVED_SEARCHES_DESC_OFF,
                        R.string.settings_sync_config_saved_searches_desc_off
                    )
                }
                SyncConfigKey.CARTS -> if (isChecked) {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_CARTS_DESC_ON,
                        R.string.settings_sync_config_carts_desc_on
                    )
                } else {
                    UIUtil.getLabelOrLocalString(
                        resources,
                        com.quanelor.data.LabelKey.SYNC_CONFIG_CARTS_DESC_OFF,
                        R.string.settings_sync_config_carts_desc_off
                    )
                }
                else -> ""
            }
        }

        override fun onSwitchChanged(pPosition: Int, pIsChecked: Boolean) {
            updateSelectedValue(pPosition, pIsChecked)
        }
    }

    /**
     * The position must fall within settingItemsList, or the lookup throws. With only favorites
     * and carts shown, position 1 sends the key CARTS with the new value.
     */
    private fun updateSelectedValue(configIndex: Int, value: Boolean) {
        val configKey = settingItemsList[configIndex].key

        viewModel.updateSyncConfig(configKey, value)
    }
}
