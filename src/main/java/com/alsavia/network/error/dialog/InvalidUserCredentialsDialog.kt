/*
 * Reports rejected user credentials and, on OK or cancel, wipes stored login data before sending
 * the user to the login screen in a new task. Whether the application config marks the app as free
 * decides what is wiped. A free app loses its public client info, current user and branding. Any
 * other app loses its saved login infos and the stored authorization info.
 */
package com.alsavia.network.error.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import com.alsavia.R
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.login.ProspectsLogin
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class InvalidUserCredentialsDialog : BaseServiceErrorDialog() {

    private val cleanCurrentUserInfoInteractor: CleanCurrentUserInfoInteractor by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(exception.message)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                clearAuthentificationInfo()
            }.create()

    /**
     * Cancelling runs the same clearing as the OK button, so either way of leaving the dialog
     * clears the credentials and redirects.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clearAuthentificationInfo()
    }

    private fun clearAuthentificationInfo() {
        if (get<GetCurrentApplicationConfigInteractor>().execute().isFree) {
            clearPublicAppLoginInfo()
        } else {
            clearAgentAppClientInfo()
        }
        redirectToLoginActivity()
    }

    private fun clearPublicAppLoginInfo() {
        SettingsHelper.clearPublicClientInfos(true, true)
        cleanCurrentUserInfoInteractor.execute()
        get<ClearCurrentBrandingConfigInteractor>().execute()
    }

    private fun clearAgentAppClientInfo() {
        SettingsHelper.clearLoginInfos(false)
        // Fetched through the activity's Koin container. If the fragment is detached, activity is
        // null, the whole chain yields null and the authorization info is not cleared.
        activity?.getKoin()?.get<CurrentAuthorizationInfoLocalDataSource>()?.clear()
    }

    private fun redirectToLoginActivity() {
        val intent = Intent(activity, ProspectsLogin::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK removes the existing back stack, so pressing back
            // on the login screen cannot return to screens that used the rejected credentials.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true)
        }
        activity?.startActivity(intent)
    }

    companion object {
        fun newInstance(exception: AppErrorGenericException) = InvalidUserCredentialsDialog().withException(exception)
    }
}
