/*
 * Base class for the "more" and settings screens. It turns on the options menu but empties it each
 * time the menu is prepared. It adds clickable item rows to a container, builds the app version
 * label and opens the language and back-to-production dialogs. Dependencies come from Koin: the
 * host type interactor is a field, and the others are resolved inside the methods that use them.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quanelor.data.HostType
import com.quanelor.data.LabelKey
import com.quanelor.interactor.board.ClearCurrentBoardInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.MoreMenuItemRowBinding
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.extensionfunctions.getAppVersion
import com.alsavia.ui.language.ApplicationLanguagePickerDialog
import com.alsavia.ui.utils.ServiceUtil
import com.alsavia.ui.utils.dialog.YesNoDialog
import org.koin.android.ext.android.inject

abstract class BaseMoreAndSettingsFragment : BaseNavigationFragment() {
    private val getCurrentHostTypeInteractor: GetCurrentHostTypeInteractor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options menu
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is cleared after the super call, so these screens show no option items even
        // though the options menu is enabled.
        menu.clear()
    }

    /**
     * Adds item view
     *
     * @param container The container
     * @param title The title of the item
     * @param value The value of the item
     * @param icon The icon of the item
     * @param onClickListener Click listener
     */
    protected fun addItemView(
        container: ViewGroup,
        title: String,
        value: String,
        icon: Int,
        displaySeparator: Boolean,
        onClickListener: View.OnClickListener
    ) {
        // The row is inflated without attaching it, and is added once at the end, so each call
        // appends one row after the container's existing children.
        val binding = MoreMenuItemRowBinding.inflate(layoutInflater, container, false).apply {
            buttonTitle = title
            buttonValue = value
            buttonIcon = ContextCompat.getDrawable(requireContext(), icon)
            // Only a tap on clickableLayout, not the whole row root, calls the supplied listener.
            clickableLayout.setOnClickListener { view -> onClickListener.onClick(view) }
            this.displaySeparator = displaySeparator
        }
        container.addView(binding.root)
    }

    /**
     * Gets the application version label
     *
     * @return The application version label
     */
    protected fun getAppVersionLabel(): String {
        // On any host type other than PROD, a space and the pre-prod string are appended after the
        // version; on PROD the suffix is empty.
        val prodEnvTitle =
            if (getCurrentHostTypeInteractor.execute() != HostType.PROD) " ${getString(R.string.settings_pre_prod_label)}" else ""
        // These local delegates are resolved from Koin the first time they are read, during this
        // call.
        val context: Context by inject()
        val getAppLabelInteractor: GetAppLabelInteractor by inject()
        // If the label lookup returns null, the template prints "null" before the colon.
        return "${getAppLabelInteractor.execute(LabelKey.BUTTON_APPLICATION_VERSION)?.label}: ${context.getAppVersion(true)}${prodEnvTitle}"
    }

    /**
     * Opens language dialog
     */
    protected fun openLanguageDialog() {
        val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by inject()
        // The dialog is attached to childFragmentManager with the tag "languageDialog".
        ApplicationLanguagePickerDialog.newInstance(getCurrentLanguageInteractor.execute())
            .show(childFragmentManager, "languageDialog")
    }

    /**
     * Confirmation dialog displayed when go back to production has been clicked.
     */
    protected fun showBackToProdConfirmationDialog() {
        val setCurrentHostTypeInteractor: SetCurrentHostTypeInteractor by inject()
        val clearCurrentBoardInteractor: ClearCurrentBoardInteractor by inject()
        // On yes, the host type is set to PROD before the board and local data are cleared, and
        // the restart comes last. The activity cast throws if the fragment is no longer attached.
        YesNoDialog().create(
            context = requireContext(),
            message = getString(R.string.settings_go_back_to_prod_confirmation),
            onYesCallback = {
                // Go back to production
                setCurrentHostTypeInteractor.execute(HostType.PROD)
                clearCurrentBoardInteractor.execute()
                DefaultApp.cleanLocalData()
                ServiceUtil.restartApplication(false, activity as Activity)
            }
        )
    }
}
