/*
 * Shows a selectable list of a listing's open houses, with pull-to-refresh, an add button and a
 * contextual action mode for select-all and delete. The fragment inflates its binding, wires the
 * RecyclerView, selection tracker and swipe refresh, then subscribes to the view model's LiveData
 * before asking it to load summaries. Selection changes drive the action mode: a first selection
 * starts it and an emptied selection ends it, while the actionMode field records whether one is
 * open. Taps open the content screen for editing, unless an action mode is open, in which case
 * they close it.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.R
import com.alsavia.databinding.ListingEditOpenHouseListFragBinding
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions.DeleteAction
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions.SelectAllAction
import com.alsavia.ui.utils.ColorUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs

import org.koin.android.ext.android.inject

class OpenHouseListFragment : BaseNavigationFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it and its loaded list outlive this
     * fragment's view and are shared with anything in the activity that asks for the same class.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(OpenHouseListViewModel::class.java) }

    private lateinit var binding: ListingEditOpenHouseListFragBinding
    private lateinit var adapter: OpenHouseListAdapter

    /**
     * Non-null while an action mode started here is showing; item taps and the selection observer
     * branch on it.
     */
    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListingEditOpenHouseListFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View initialization.
        setHasOptionsMenu(true)
        setupActionBarTitle()
        // Must run before observeOpenHouseSelections, which reads the adapter and tracker assigned
        // here; both are lateinit, so the reverse order would throw.
        setupOpenHouseList(savedInstanceState)
        setupSwipeToRefresh()
        setupAddFloatingActionButton()

        // Observation.
        observeOpenHouseList()
        observeEmptyList()
        observeError()
        observeLoading()
        observeOpenHouseSelections()

        // Data loading.
        viewModel.loadOpenHousesSummary()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.listing_edit_open_house_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_open_house -> showAddOpenHouseFragment()
            // Opens the action mode in DELETE state even when nothing is selected yet.
            R.id.menu_delete_open_house -> startDeleteActionMode()
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBarTitle() {
        UIUtil.setActionBarTitle(activity, getString(R.string.listing_edit_openhouse_list_title))
    }

    private fun setupOpenHouseList(savedInstanceState: Bundle?) {
        // Outside an action mode a tap opens that open house for editing; inside one, the tap only
        // finishes the action mode.
        adapter = OpenHouseListAdapter { openHouse ->
            if (actionMode == null) {
                showEditOpenHouseFragment(openHouse)
            } else {
                finishActionMode()
            }
        }
        binding.openHouseList.adapter = adapter

        // Layout manager.
        binding.openHouseList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Divider.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.openHouseList.addItemDecoration(dividerItemDecoration)

        // Selection tracker.
        adapter.selectionTracker = buidSelectionTracker()
        // Restores a selection saved in the bundle under the tracker's id; with no saved state the
        // tracker starts empty.
        savedInstanceState?.let { adapter.selectionTracker.onRestoreInstanceState(it) }
    }

    private fun buidSelectionTracker(): SelectionTracker<Long> {
        // Keys are stable item ids stored as longs, so StableIdKeyProvider can only map keys to
        // rows if the adapter reports stable ids; the predicate lets any item be selected, any
        // number at once.
        return SelectionTracker.Builder(
            "openHouse_selections",
            binding.openHouseList,
            StableIdKeyProvider(binding.openHouseList),
            OpenHouseItemDetailsLookup(binding.openHouseList),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(
                SelectionPredicates.createSelectAnything()
            )
            .build()
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadOpenHousesSummary()
        }
    }

    private fun setupAddFloatingActionButton() {
        val brandingColorProvider: BrandingColorProvider by inject()
        val brandingColor = brandingColorProvider.getAccentColor()
        // Pressed colour is derived from the accent colour so the button keeps the branding when
        // tapped.
        val secondaryColor = ColorUtil.getHighlightedColor(brandingColor)

        binding.addFloatingActionButton.colorNormal = brandingColor
        binding.addFloatingActionButton.colorPressed = secondaryColor

        val plusDrawable = UIUtil.getDrawable(resources, R.drawable.ic_plus, true)
        // Tints the plus icon white; if no drawable is returned, the null is passed on as the
        // icon.
        plusDrawable?.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.white), PorterDuff.Mode.SRC_ATOP)
        binding.addFloatingActionButton.setIconDrawable(plusDrawable)

        binding.addFloatingActionButton.setOnClickListener {
            showAddOpenHouseFragment()
        }
    }

    //region UI

    private fun showAddOpenHouseFragment() {
        val action = OpenHouseListFragmentDirections
            .actionOpenHouseListFragmentToOpenHouseContentFragment(null)
        findNavController().navigate(action, buildNavOption())
    }

    private fun showEditOpenHouseFragment(openHouse: OpenHouse) {
        val action = OpenHouseListFragmentDirections
            .actionOpenHouseListFragmentToOpenHouseContentFragment(openHouse)
        findNavController().navigate(action, buildNavOption())
    }

    private fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showEmptyMessage() {
        binding.emptyMessageTextView.visibility = View.VISIBLE
    }

    private fun hideEmptyMessage() {
        binding.emptyMessageTextView.visibility = View.GONE
    }

    private fun startDefaultActionMode() {
        startActionMode(OpenHouseListActionModeCallback.Companion.InitialActionMode.DEFAULT)
    }

    private fun startDeleteActionMode() {
        startActionMode(OpenHouseListActionModeCallback.Companion.InitialActionMode.DELETE)
    }

    private fun startActionMode(initialActionMode: OpenHouseListActionModeCallback.Companion.InitialActionMode) {
        // Both actions share the adapter's tracker and the list it holds at this moment;
        // DeleteAction also gets the view model, which it can use for deletion.
        val callback = OpenHouseListActionModeCallback(
            context = requireContext(),
            selectAllAction = SelectAllAction(adapter.openHouses, adapter.selectionTracker),
            deleteAction = DeleteAction(adapter.openHouses, adapter.selectionTracker, viewModel),
            adapter,
            initialActionMode,
            parentFragmentManager
        )
        actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(
            object : ActionMode.Callback by callback {
                override fun onDestroyActionMode(mode: ActionMode?) {
                    // The identity check keeps the destruction of an older mode from clearing the
                    // field while a newer mode is open.
                    if (actionMode === mode) {
                        actionMode = null
                    }
                    callback.onDestroyActionMode(mode)
                }
            }
        )
    }

    //endregion UI

    //region Observers

    private fun observeOpenHouseSelections() {
        adapter.selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                // Example: selecting one item with no mode open starts DEFAULT mode; deselecting
                // the last item while a mode is open finishes it. A DELETE mode opened from the
                // menu with nothing selected stays open until the user closes it.
                if (adapter.selectionTracker.hasSelection() && actionMode == null) {
                    startDefaultActionMode()
                } else if (!adapter.selectionTracker.hasSelection() && actionMode != null) {
                    finishActionMode()
                }
            }
        })
    }

    private fun finishActionMode() {
        actionMode?.finish()
        // finish also reaches the wrapped onDestroyActionMode, which clears the field; the
        // explicit null covers the case where no mode was open.
        actionMode = null
    }

    private fun observeOpenHouseList() {
        viewModel.openHouseList.observe(viewLifecycleOwner) { openHouses ->
            openHouses?.let {
                adapter.openHouses = openHouses
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                // Each non-null error opens a dialog; LiveData hands its last value to a new
                // observer, so a recreated view can show the same error again.
                ErrorDialogs.showErrorDialog(error.code, error.title, error.message)
            }
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            when (loading) {
                true -> showLoading()
                false -> hideLoading()
            }
        }
    }

    private fun observeEmptyList() {
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            when (isEmpty) {
                true -> showEmptyMessage()
                false -> hideEmptyMessage()
            }
        }
    }

    //endregion Observers
}
