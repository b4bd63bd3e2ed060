/*
 * Drives the contextual action bar for multi-selecting open houses. Creating the mode fills the
 * menu with All and Delete, switches the adapter into selection mode and titles the bar with the
 * selected count. An observer registered at construction keeps the title and Delete's visibility
 * in step with the tracker. Delete opens a confirmation dialog whose OK runs the delete action and
 * finishes the mode; finishing clears the selection and turns selection mode off. The two initial
 * modes differ only in whether Delete sits in the bar or in the overflow menu.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.selection.SelectionTracker
import com.alsavia.R
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions.DeleteAction
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist.actions.SelectAllAction
import com.alsavia.ui.utils.UIUtil

internal class OpenHouseListActionModeCallback(
    val context: Context,
    private val selectAllAction: SelectAllAction,
    private val deleteAction: DeleteAction,
    private val adapter: OpenHouseListAdapter,
    private val initialActionMode: InitialActionMode,
    private val fragmentManager: FragmentManager
) : ActionMode.Callback {

    companion object {
        enum class InitialActionMode {
            DELETE,
            DEFAULT
        }
    }

    /**
     * Null outside the mode, so selection changes seen then update Delete's visibility but not the
     * title.
     */
    private var actionMode: ActionMode? = null
    /**
     * Kept to recognise clicks by reference, because both items are added with item id 0.
     */
    private var allMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null

    /**
     * The adapter's lateinit selectionTracker must be set before this class is built, or the
     * observer registration throws.
     */
    init {
        initSelectionCountObserver()
    }

    /**
     * Init an observer to update the selection count
     * in the Action Bar.
     */
    private fun initSelectionCountObserver(): Unit = adapter.selectionTracker.addObserver(
        object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                updateSelectionCountUI()
            }
        }
    )

    override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        // Stored before updateSelectionCountUI below so the title can be set.
        this.actionMode = actionMode
        menu?.let {
            // Clearing first means a recreated mode does not stack duplicate items.
            it.clear()
            when (initialActionMode) {
                InitialActionMode.DEFAULT -> generateDefaultActionMenuItems(it)
                InitialActionMode.DELETE -> generateDeleteActionMenuItems(it)
            }
        }

        enableSelectionModeInAdapter()
        // With nothing selected yet, the title shows a count of 0 and Delete is hidden.
        updateSelectionCountUI()

        return true
    }

    /**
     * Returning false reports that the menu was not changed.
     */
    override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?) = false

    override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
        when {
            menuItem == allMenuItem -> selectAllAction.performAction()
            menuItem == deleteMenuItem -> {
                // The count is taken at click time so the dialog's message matches it, e.g. 1
                // picks the singular text and 3 the plural.
                val count = adapter.selectionTracker.selection.size()
                DeleteOpenHouseConfirmationDialog.newInstance(count) {
                    deleteAction.performAction()
                    // Finishing leads to onDestroyActionMode, which clears the selection and
                    // leaves selection mode.
                    actionMode?.finish()
                }.show(fragmentManager, "delete_action_dialog")
            }
        }

        return false
    }

    override fun onDestroyActionMode(actionMode: ActionMode?) {
        // Nulled before clearing, so the observer fired by clearSelection does not retitle a
        // closing mode.
        this.actionMode = null
        adapter.selectionTracker.clearSelection()
        disableSelectionModeInAdapter()
    }

    /**
     * Generate all the Action Mode's menu items for
     * the default mode.
     */
    private fun generateDefaultActionMenuItems(menu: Menu) {
        allMenuItem = generateAllMenuItem(menu)
        deleteMenuItem = generateDeleteMenuItem(menu)
    }

    /**
     * Generate all the Action Mode's menu items for
     * the delete mode.
     */
    private fun generateDeleteActionMenuItems(menu: Menu) {
        allMenuItem = generateAllMenuItem(menu)
        deleteMenuItem = generateDeleteMenuItem(menu)
    }

    /**
     * Order 1 against Delete's 3 keeps All placed before Delete.
     */
    private fun generateAllMenuItem(menu: Menu) = menu.add(0, 0, 1, R.string.common_action_all)
        .apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT) }

    private fun generateDeleteMenuItem(menu: Menu) = menu.add(0, 0, 3, R.string.common_action_delete)
        .apply {
            when (initialActionMode) {
                InitialActionMode.DEFAULT -> setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                InitialActionMode.DELETE -> setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            }
        }

    /**
     * Fetch the number of selected items and
     * update the UI.
     */
    private fun updateSelectionCountUI() {
        val selectionCount = adapter.selectionTracker.selection.size()
        updateSelectionCountLabel(selectionCount)
        refreshVisibleActions(selectionCount)
    }

    /**
     * Update the number of selected items
     * in the Action Bar.
     */
    private fun updateSelectionCountLabel(count: Int): Unit? =
        actionMode?.setTitle(UIUtil.getSelectedString(context.resources, count))

    /**
     * Hide specific action based on the
     * number of selected items.
     */
    private fun refreshVisibleActions(count: Int) {
        // For example, a count of 0 hides Delete and a count of 2 shows it again.
        deleteMenuItem?.isVisible = count > 0
    }

    /**
     * Tell the adapter that we are now
     * in the selection mode.
     */
    private fun enableSelectionModeInAdapter() {
        adapter.isSelectionModeEnabled = true
    }

    /**
     * Tell the adapter that we are no longer
     * in the selection mode.
     */
    private fun disableSelectionModeInAdapter() {
        adapter.isSelectionModeEnabled = false
    }
}
