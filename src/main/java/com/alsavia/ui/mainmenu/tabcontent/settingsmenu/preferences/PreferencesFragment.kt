package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.DefaultListingSortFilter
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.sortfilter.GetListingSortFilterSelectionLabelInteractor
import com.alsavia.R
import com.alsavia.databinding.MoreMenuItemRowBinding
import com.alsavia.databinding.SettingsPreferencesFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.search.results.ListingSortFilterPickerDialog
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * The general preferences screen (the "preferencesFragment" destination of the more menu and
 * settings graphs), on PreferencesViewModel.
 */
class PreferencesFragment : BaseNavigationFragment() {

    private val preferencesViewModel: PreferencesViewModel by viewModel()
    private lateinit var binding: SettingsPreferencesFragBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsPreferencesFragBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = preferencesViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        initDownPayment()
        initMapSearch()
        initAdvancedSearch()
        initSortFilters()
        initAgentPreferences()
    }

    override fun onResume() {
        super.onResume()
        UIUtil.setActionBarTitle(activity, getString(R.string.settings_item_general_config))
        UIUtil.getBaseAppCompatActivity(activity).setCurrentScreenName(ScreenNameUtil.TrackedScreen.GENERAL_SETTINGS.screenName)
    }

    override fun onPause() {
        super.onPause()
        saveDownPayment()
    }

    private fun initDownPayment() {
        binding.defaultDownPaymentPercentEditText.setValue(BigDecimal(preferencesViewModel.defaultDownPayment.value ?: 0.0))
        binding.defaultDownPaymentPercentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) saveDownPayment()
        }
    }

    private fun saveDownPayment() {
        val value = binding.defaultDownPaymentPercentEditText.value.toDouble()
        if (value != preferencesViewModel.defaultDownPayment.value) {
            preferencesViewModel.setDefaultDownPayment(value)
        }
    }

    private fun getMapSearchTypeLabel(type: RememberLastSearchType) = getString(
        when (type) {
            RememberLastSearchType.START_WITH_NEW_SEARCH -> R.string.settings_preferences_map_search_new
            RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW -> R.string.settings_preferences_map_search_previous_ask
            RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW -> R.string.settings_preferences_map_search_previous
        }
    )

    private fun initMapSearch() {
        preferencesViewModel.rememberLastMapSearchType.observe(viewLifecycleOwner) { type ->
            binding.useLastMapSearchValueTextView.text = getMapSearchTypeLabel(type)
        }
        binding.saveMapSearchCriteriaLayout.setOnClickListener {
            val types = RememberLastSearchType.values()
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.menu_map_search)
                .setSingleChoiceItems(
                    types.map { getMapSearchTypeLabel(it) }.toTypedArray(),
                    types.indexOf(preferencesViewModel.rememberLastMapSearchType.value)
                ) { dialog, which ->
                    preferencesViewModel.setRememberLastMapSearchType(types[which])
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    private fun initAdvancedSearch() {
        binding.rememberLastAdvancedSearchSwitch.isChecked = preferencesViewModel.rememberLastAdvancedSearch.value == true
        binding.rememberLastAdvancedSearchSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferencesViewModel.setRememberLastAdvancedSearch(isChecked)
        }
        binding.saveAdvancedSearchCriteriaLayout.setOnClickListener {
            binding.rememberLastAdvancedSearchSwitch.toggle()
        }
    }

    private fun initSortFilters() {
        val adapter = SortFilterAdapter()
        binding.defaultSortFiltersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.defaultSortFiltersRecyclerView.isNestedScrollingEnabled = false
        binding.defaultSortFiltersRecyclerView.adapter = adapter
        preferencesViewModel.defaultListingSortFilters.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    private fun openSortFilterPicker(defaultListingSortFilter: DefaultListingSortFilter) {
        ListingSortFilterPickerDialog.newInstance(defaultListingSortFilter.sortFilter).apply {
            setOnSelectionConfirmed { sortFilter ->
                preferencesViewModel.updateDefaultListingSortFilter(defaultListingSortFilter.copy(sortFilter = sortFilter))
            }
        }.show(childFragmentManager, "sortFilterPicker")
    }

    private fun getSearchModeLabel(searchMode: SearchMode): String = when (searchMode) {
        SearchMode.MAP -> getString(R.string.menu_map_search)
        SearchMode.ADVANCED -> getString(R.string.menu_advanced_search)
        SearchMode.FAVORITES -> getString(R.string.menu_favorites)
        SearchMode.MY_LISTINGS -> getString(R.string.common_my_listings)
        SearchMode.SAVED_SEARCH -> getString(R.string.menu_saved_searches)
        SearchMode.MLS -> getString(R.string.mls_search_title)
        SearchMode.HOT_SHEET -> getString(R.string.hot_sheet_actionbar_title)
        else -> searchMode.name
    }

    private fun initAgentPreferences() {
        val isAgentApp = preferencesViewModel.isAgentApp
        binding.myListingDefaultStatusLayout.visibility = if (isAgentApp) View.VISIBLE else View.GONE
        binding.teamListingsEnabledLayout.visibility = if (isAgentApp) View.VISIBLE else View.GONE
        if (!isAgentApp) return

        preferencesViewModel.myListingDefaultStatuses.observe(viewLifecycleOwner) { statuses ->
            binding.myListingDefaultStatusFilterValueTextView.text = statuses.joinToString(", ") { it.label }
        }
        binding.myListingDefaultStatusLayout.setOnClickListener { openStatusesPicker() }

        binding.teamListingsEnabledLayout.isSelected = preferencesViewModel.teamListingsEnabled.value == true
        preferencesViewModel.teamListingsEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.teamListingsEnabledLayout.isSelected = enabled
        }
        binding.teamListingsEnabledLayout.setOnClickListener {
            preferencesViewModel.setTeamListingsEnabled(preferencesViewModel.teamListingsEnabled.value != true)
        }
    }

    private fun openStatusesPicker() {
        val getListingStatusGroupsInteractor: GetListingStatusGroupsInteractor by inject()
        val allStatuses: List<ListingStatus> = getListingStatusGroupsInteractor.execute().flatMap { it.statuses }.distinctBy { it.key }
        val selectedKeys = preferencesViewModel.myListingDefaultStatuses.value.orEmpty().map { it.key }
        val checked = BooleanArray(allStatuses.size) { allStatuses[it].key in selectedKeys }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.search_status)
            .setMultiChoiceItems(allStatuses.map { it.label }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                preferencesViewModel.updateMyListingDefaultStatuses(allStatuses.filterIndexed { index, _ -> checked[index] })
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    /** One row a search mode: its name and its default sort. */
    private inner class SortFilterAdapter : RecyclerView.Adapter<SortFilterAdapter.ViewHolder>() {
        private var items: List<DefaultListingSortFilter> = emptyList()
        private val getListingSortFilterSelectionLabelInteractor: GetListingSortFilterSelectionLabelInteractor by inject()

        fun submit(list: List<DefaultListingSortFilter>) {
            items = list
            notifyDataSetChanged()
        }

        inner class ViewHolder(val rowBinding: MoreMenuItemRowBinding) : RecyclerView.ViewHolder(rowBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(MoreMenuItemRowBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.rowBinding.buttonTitle = getSearchModeLabel(item.searchMode)
            holder.rowBinding.buttonValue = getListingSortFilterSelectionLabelInteractor.execute(item.sortFilter)
            holder.rowBinding.displaySeparator = position != 0
            holder.rowBinding.clickableLayout.setOnClickListener { openSortFilterPicker(item) }
            holder.rowBinding.executePendingBindings()
        }
    }
}
