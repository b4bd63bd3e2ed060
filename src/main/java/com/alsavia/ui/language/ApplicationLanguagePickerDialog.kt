package com.alsavia.ui.language

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.Language
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.SetCurrentLanguageInteractor
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.utils.ServiceUtil
import org.koin.android.ext.android.inject

/**
 * Implementation of [DialogFragment] used to change the app language
 */
class ApplicationLanguagePickerDialog : DialogFragment() {

    companion object {
        private const val SELECTED_LANGUAGE_KEY = "selected_language"

        fun newInstance(selectedLanguage: Language): ApplicationLanguagePickerDialog {
            val dialog = ApplicationLanguagePickerDialog()

            val args = Bundle()
            args.putSerializable(SELECTED_LANGUAGE_KEY, selectedLanguage)
            dialog.arguments = args

            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val getLanguagesInteractor by inject<GetApplicationLanguagesInteractor>()
        val items: Array<CharSequence> = getLanguagesInteractor.execute().map { it.label }.toTypedArray()
        // The argument is nullable because the arguments bundle may be missing; a null selection
        // still yields a valid index below.
        val selectedLang = arguments?.getSerializable(SELECTED_LANGUAGE_KEY) as Language?
        val selectedIndex = getLanguageIndex(selectedLang)
        return MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.common_language)
            .setSingleChoiceItems(items, selectedIndex, null)
            .setPositiveButton(R.string.common_update) { dialog, _ ->
                val selectedItem = getSelection(dialog)
                // Language equality decides whether anything happens: re-picking the current
                // language only dismisses this dialog, and the confirmation dialog is shown only
                // for a different one.
                if (selectedItem != selectedLang) {
                    // The activity is captured here, before this dialog is dismissed, because the
                    // confirmation dialog and the restart need it after this fragment may be gone.
                    val activity = requireActivity()
                    showConfirmationDialog(selectedItem, activity)
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }

    /**
     * Method called to display a confirmation dialog before changing the language
     *
     * @param selection the selected language
     * @param activity the activity
     * @return the dialog
     */
    private fun showConfirmationDialog(selection: Language, activity: Activity) =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.settings_change_language, selection.label))
            .setPositiveButton(R.string.common_change) { _, _ ->
                changeLanguage(selection, activity)
            }
            .setNegativeButton(R.string.common_cancel) { _, _ ->
                // No-op
            }
            .show()

    /**
     * Get current app language index
     *
     * @param language the current language
     * @return the language index
     */
    private fun getLanguageIndex(language: Language?): Int {
        // A language missing from the list, or a null argument, falls back to the first entry so
        // the single-choice list always opens with a checked item.
        val getLanguagesInteractor by inject<GetApplicationLanguagesInteractor>()
        val languages = getLanguagesInteractor.execute()
        val index = languages.indexOf(language)
        return if (index < 0) 0 else index
    }

    /**
     * Get selected item
     *
     * @param dialog dialog containing the list of languages
     * @return the selected language
     */
    private fun getSelection(dialog: DialogInterface): Language {
        // The index from the list view is used against a fresh call to the interactor, so this
        // relies on it returning the languages in the same order as when the items were built.
        val getLanguagesInteractor by inject<GetApplicationLanguagesInteractor>()
        val listView = (dialog as AlertDialog).listView
        return getLanguagesInteractor.execute()[listView.checkedItemPosition]
    }

    /**
     * Update app language
     *
     */
    private fun changeLanguage(language: Language, activity: Activity) {
        // Save the current ref values version
        SettingsHelper.saveRefValuesVersion(SettingsHelper.getRefValuesVersion(), null, true)
        // Remove saved ref values and web messages
        DefaultApp.cleanRefValues()
        // Saved reference values and web messages are cleared before the new language is stored,
        // so the restarted app does not reuse text loaded in the old language.
        DefaultApp.cleanWebMessages()
        // Update data
        val setCurrentLanguageInteractor by inject<SetCurrentLanguageInteractor>()
        // The new language is stored before the restart so the relaunched app starts with it.
        setCurrentLanguageInteractor.execute(language)
        // Reload app
        ServiceUtil.restartApplication(false, activity)
    }
}
