/*
 * Drives the contextual action bar used to pick carts in the list. On creation it adds an all item
 * and a delete item, switches the adapter into selection mode and shows the current count. A
 * selection observer registered at construction keeps the title and the delete item's visibility
 * in step with the tracker. Destroying the mode clears the selection and turns the adapter's
 * selection mode off again.
 */
package com.alsavia.ui.contact.cart.cartlist

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.selection.SelectionTracker
import com.alsavia.R
import com.alsavia.ui.contact.cart.cartlist.actions.DeleteAction
import com.alsavia.ui.contact.cart.cartlist.actions.SelectAllAction
import com.alsavia.ui.utils.UIUtil

/**
 * The adapter's selectionTracker must already be assigned when this is constructed, because init
 * registers an observer on that lateinit property and would throw otherwise.
 */
class CartListActionModeCallback(
    val context: Context,
    private val selectAllAction: SelectAllAction,
    private val deleteAction: DeleteAction,
    private val adapter: CartListAdapter,
    private val initialActionMode: InitialActionMode,
    private val fragmentManager: FragmentManager
) : ActionMode.Callback {

    /**
     * Set in onCreateActionMode and null before it, so observer updates that arrive earlier change
     * nothing.
     */
    private var allMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null
    /**
     * Null outside an active mode, so title updates from the observer do nothing then.
     */
    private var actionMode: ActionMode? = null

    companion object {
        enum class InitialActionMode {
            DELETE,
            DEFAULT
        }
    }

    init {
        initSelectionCountObserver()
    }

    private fun initSelectionCountObserver() {
        // Every selection change, including the clear done in onDestroyActionMode, refreshes the
        // title and the delete item's visibility.
        adapter.selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                updateSelectionCountUI()
            }
        })
    }

    override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        this.actionMode = actionMode
        menu?.clear()
        when (initialActionMode) {
            InitialActionMode.DEFAULT -> generateDefaultActionMenuItems(menu)
            InitialActionMode.DELETE -> generateDeleteActionMenuItems(menu)
        }
        // From here on, row taps in the adapter add rows to the selection instead of invoking its
        // cart callback.
        enableSelectionModeInAdapter()
        updateSelectionCountUI()
        return true
    }

    private fun generateDefaultActionMenuItems(menu: Menu?) {
        menu?.let {
            allMenuItem = generateAllMenuItem(it)
            deleteMenuItem = generateDeleteMenuItem(it)
        }
    }

    private fun generateDeleteActionMenuItems(menu: Menu?) {
        menu?.let {
            allMenuItem = generateAllMenuItem(it)
            deleteMenuItem = generateDeleteMenuItem(it)
        }
    }

    private fun generateAllMenuItem(menu: Menu): MenuItem {
        // Order 1 places this ahead of the delete item, which is added with order 3.
        return menu.add(0, 0, 1, R.string.common_action_all).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        }
    }

    private fun generateDeleteMenuItem(menu: Menu): MenuItem {
        return menu.add(0, 0, 3, R.string.common_action_delete).apply {
            // In DEFAULT mode delete stays in the overflow menu; in DELETE mode it shows in the
            // bar when there is room.
            when (initialActionMode) {
                InitialActionMode.DEFAULT -> setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                InitialActionMode.DELETE -> setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            }
        }
    }

    override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
        // Items are matched by reference, since both were added with id 0 and the id cannot tell
        // them apart.
        when (menuItem) {
            allMenuItem -> selectAllAction.performAction()
            deleteMenuItem -> {
                // The count is read now and passed to the dialog for its message.
                val selectionCount = adapter.selectionTracker.selection.size()
                // The lambda deletes and then finishes the mode, which leads to
                // onDestroyActionMode clearing the selection.
                DeleteCartConfirmationDialog.newInstance(selectionCount) {
                    deleteAction.performAction()
                    actionMode?.finish()
                }.show(fragmentManager, "delete_action_dialog")
            }
        }
        return false
    }

    override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        // The menu is not changed here; item visibility is set directly from the selection
        // observer.
        return false
    }

    override fun onDestroyActionMode(actionMode: ActionMode?) {
        // Nulled before clearSelection so the observer that clearing fires does not retitle the
        // ending mode.
        this.actionMode = null
        adapter.selectionTracker.clearSelection()
        disableSelectionModeInAdapter()
    }

    private fun updateSelectionCountUI() {
        val numSelected = adapter.selectionTracker.selection.size()
        updateSelectionCountLabel(numSelected)
        refreshVisibleActions(numSelected)
    }

    private fun updateSelectionCountLabel(numSelected: Int) {
        actionMode?.title = UIUtil.getSelectedString(context.resources, numSelected)
    }

    private fun refreshVisibleActions(numSelected: Int) {
        // For example, 0 selected hides delete and 2 selected shows it, in either initial mode.
        deleteMenuItem?.isVisible = numSelected > 0
    }

    private fun enableSelectionModeInAdapter() {
        adapter.isSelectionModeEnabled = true
    }

    private fun disableSelectionModeInAdapter() {
        adapter.isSelectionModeEnabled = false
    }
}
