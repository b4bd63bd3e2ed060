/*
 * Error dialog base for device errors. On creation it reads the application config and picks one
 * of two dialogs. A free configuration, or an empty mobile portal URL, gives a plain OK dialog
 * that shows the stored exception's message. Otherwise it builds a portal dialog whose three
 * buttons wipe local data and restart the app, open the portal in a browser, or go back to the
 * login screen. Subclasses supply only the portal message text; the title and stored exception
 * come from BaseServiceErrorDialog.
 */
package com.alsavia.network.error.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.ui.login.ProspectsLogin
import com.alsavia.ui.utils.ServiceUtil
import org.koin.java.KoinJavaComponent

abstract class BaseMobilePortalDialog : BaseServiceErrorDialog() {

    /**
     * The interactor is injected lazily through Koin and resolved on first use in onCreateDialog.
     */
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by KoinJavaComponent.inject(
        GetCurrentApplicationConfigInteractor::class.java
    )

    /**
     * Records which dialog was built, so onCancel wipes data only for the portal dialog. It is not
     * saved and is set again each time onCreateDialog runs.
     */
    private var showsMobilePortal = false

    abstract fun getMessage(): String?

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        val mobilePortalUrl = getCurrentApplicationConfigInteractor.execute().mobilePortalUrl

        // The config is fetched twice here; either a free flag or an empty or null URL picks the
        // plain dialog.
        return if (getCurrentApplicationConfigInteractor.execute().isFree
            || TextUtils.isEmpty(mobilePortalUrl)
        ) {
            createGenericErrorDialog()
        } else {
            showsMobilePortal = true
            createMobilePortalDialog()
        }
    }

    private fun createMobilePortalDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext()).setCancelable(false)
            .setTitle(title).setMessage(getMessage())
            .setPositiveButton(R.string.common_cancel) { dialog, id ->
                dialog.dismiss()
                // Despite the cancel label, this button wipes local data and restarts the app, the
                // same as onCancel.
                DefaultApp.cleanLocalData()
                ServiceUtil.restartApplication(false, activity)
            }
            .setNeutralButton(R.string.get_request_error_mobile_portal_button){ dialog, id ->
                dialog.dismiss()
                val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by KoinJavaComponent.inject(
                    GetCurrentLanguageInteractor::class.java
                )
                val currentLanguage = getCurrentLanguageInteractor.execute()
                val mobilePortalUrl = getCurrentApplicationConfigInteractor.execute().mobilePortalUrl
                // The portal URL is used as a format template with one placeholder filled by the
                // language key. For example, a template ending in "/%s/" with key "en" gives a URL
                // ending in "/en/". The config is read again at click time, not reused from
                // creation.
                val userGlobalID: String = String.format(mobilePortalUrl!!, currentLanguage.key)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(userGlobalID)
                activity?.startActivity(intent)
            }
            .setNegativeButton(R.string.common_retry) { dialog, id ->
                dialog.dismiss()
                // The retry label leads to the login screen, which replaces the whole task.
                redirectToLoginActivity()
            }
            .create()
    }

    /**
     * Cancelling the mobile portal dialog does the same as the cancel button: local data is wiped
     * and the app restarted.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the plain error dialog does nothing beyond closing it.
        if (showsMobilePortal) {
            DefaultApp.cleanLocalData()
            ServiceUtil.restartApplication(false, activity)
        }
    }


    private fun createGenericErrorDialog(): AlertDialog {
        // The title may be null, for example for error code 1, and then the dialog has no title.
        return MaterialAlertDialogBuilder(requireContext()).setTitle(title)
            .setMessage(exception.message)
            .setPositiveButton(
                R.string.common_ok
            ) { _, which ->
                dialog?.dismiss()
            }
            .create()
    }

    private fun redirectToLoginActivity() {
        val loginIntent = Intent(activity, ProspectsLogin::class.java)
            .apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.apply { putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true) }
        activity?.startActivity(loginIntent)
    }
}
