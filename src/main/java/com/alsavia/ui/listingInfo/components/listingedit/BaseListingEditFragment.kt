/*
 * Base screen for editing one listing field and publishing it. Subclasses supply the value, a
 * ListingEditConfig and the loading-view hooks. The lazily created ListingEditViewModel does the
 * save and exposes the loading and error LiveData that this class observes once the view exists.
 * The publish menu item calls saveValue. A confirmation dialog then disables the button and asks
 * the view model to save. On success, a dialog sets RESULT_OK with the dirty flag and finishes the
 * activity. Errors re-enable the button, and error code 1039 leads to a version refresh and an
 * overwrite prompt before saving again.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.LabelKey
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs

abstract class BaseListingEditFragment : Fragment() {
    /**
     * Read again on each save and each overwrite retry, so it must hold the current edited value
     * when the user confirms.
     */
    protected abstract val value: Any
    protected abstract val listingEditConfig: ListingEditConfig
    protected abstract fun showLoadingView()
    protected abstract fun hideLoadingView()

    /**
     * Stays null until the options menu is created; before that, the enable and disable helpers do
     * nothing.
     */
    private var saveMenuItem: MenuItem? = null

    /**
     * Created on first access with a factory built from listingEditConfig, so the config must be
     * ready by then; the observers set up in onViewCreated are the first to touch it.
     */
    internal val listingEditViewModel: ListingEditViewModel by lazy {
        ViewModelProvider(this, ListingEditViewModelFactory(listingEditConfig)).get(
            ListingEditViewModel::class.java
        )
    }

    private fun observeError() {
        listingEditViewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                // Listing version conflict: refresh the version and ask whether to overwrite
                if (it.code == 1039) {
                    // The retry reads listingEditConfig.listingVersion after the refresh callback
                    // runs; the callback's own argument is ignored.
                    listingEditViewModel.refreshListingVersion { _ ->
                        askOverrideChangeConfirmation {
                            listingEditViewModel.saveEditedValue(
                                value,
                                listingEditConfig.listingVersion,
                                listingEditConfig.fieldKey
                            ) {
                                showSuccessConfirmation()
                            }
                        }
                    }
                } else {
                    ErrorDialogs.showErrorDialog(it.code, it.title, it.message)
                }
                // Runs for every non-null error, including the 1039 branch, so the save button can
                // be used again after any failure.
                enableSaveButton()
            }
        }
    }

    private fun observeLoading() {
        listingEditViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> internalShowLoadingView()
                false -> internalHideLoadingView()
                else -> {} // Do nothing
            }
        }
    }

    private fun internalShowLoadingView() {
        // Blocks touches on the whole window while loading. internalHideLoadingView clears the
        // same flag, so the two must stay paired or the screen stays untouchable.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        showLoadingView()
    }

    private fun internalHideLoadingView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        hideLoadingView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, which is only available from onViewCreated on, so
        // they are registered here.
        setHasOptionsMenu(true)
        setupToolBarTitle()
        observeLoading()
        observeError()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        UIUtil.hideSoftKeyboard(view)
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Each menu creation adds the item to the new menu, keeping the current enabled state.
        val wasEnabled = saveMenuItem?.isEnabled ?: false
        // setupSaveMenuItem always creates the item disabled, so the apply block must come after
        // it to restore wasEnabled.
        saveMenuItem = setupSaveMenuItem(menu).apply { isEnabled = wasEnabled }
    }

    private fun setupToolBarTitle() {
        val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(requireActivity())
        baseAppCompatActivity?.setToolbarTitle(listingEditConfig.fieldLabel)
    }

    private fun setupSaveMenuItem(menu: Menu): MenuItem {
        val menuItem = menu.add(
            Menu.NONE,
            MENU_ITEM_SAVE,
            Menu.NONE,
            R.string.common_action_publish
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            // Only enableSaveButton turns the item on; it is called by subclasses and by the error
            // and cancel paths.
            isEnabled = false
        }

        return menuItem
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == MENU_ITEM_SAVE) {
            saveValue()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    protected fun enableSaveButton() {
        saveMenuItem?.isEnabled = true
    }

    protected fun disableSaveButton() {
        saveMenuItem?.isEnabled = false
    }

    protected fun saveValue() {
        askUpdateConfirmation {
            // The button is disabled only after the user confirms, so a second tap cannot start
            // another save while one is running.
            disableSaveButton()
            listingEditViewModel.saveEditedValue(
                value,
                listingEditConfig.listingVersion,
                listingEditConfig.fieldKey
            ) {
                showSuccessConfirmation()
            }
        }
    }

    private fun askUpdateConfirmation(confirm: () -> Unit) {
        // With setCancelable(false), back presses and outside taps do nothing, so the only exits
        // are the two buttons, and the negative one re-enables the save button.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.listing_edit_save)
            .setCancelable(false)
            .setPositiveButton(R.string.common_action_publish) { _, _ ->
                confirm()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                enableSaveButton()
                dialog.cancel()
            }
            .create().show()
    }

    /**
     * Works the same way as askUpdateConfirmation but with overwrite wording; confirm runs the
     * retry save built in observeError.
     */
    internal fun askOverrideChangeConfirmation(confirm: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.listing_edit_overwrite)
            .setCancelable(false)
            .setPositiveButton(R.string.common_overwrite) { _, _ -> confirm() }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                enableSaveButton()
                dialog.cancel()
            }
            .create().show()
    }

    /**
     * Shown after a successful save or overwrite; the dialog cannot be cancelled, so OK is the
     * only way out.
     */
    internal fun showSuccessConfirmation() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(UIUtil.getLabelOrLocalString(resources, LabelKey.LISTING_EDIT_SAVE_SUCCESSFUL_MESSAGE, R.string.listing_edit_save_success))
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok) { dialog, _ ->
                UIUtil.hideSoftKeyboard(view)
                dialog.dismiss()

                // Reports RESULT_OK with IS_DIRTY set to true to the caller, then finishes the
                // whole activity, not just this fragment.
                requireActivity().apply {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(ResultsKey.IS_DIRTY.key, true)
                    })
                    finish()
                }
            }
            .create().show()
    }

    companion object {
        /**
         * The item id given to the publish menu entry and matched in onOptionsItemSelected.
         */
        private const val MENU_ITEM_SAVE = 1
    }

    /**
     * Keys for the extras placed on the result Intent in showSuccessConfirmation.
     */
    enum class ResultsKey(val key: String) {
        IS_DIRTY("is_dirty")
    }
}
