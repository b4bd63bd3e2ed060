/*
 * Reports rejected public-access credentials and, whether the user presses OK or cancels, steps
 * the stored login down one level before restarting at the login screen. The downgrade reads the
 * application config and the saved login state in SettingsHelper to choose one of three paths:
 * keep branding but drop the contact, drop the access code, or clear all public login data. It
 * then launches ProspectsLogin in a fresh task, flagged with a login error.
 */
package com.alsavia.network.error.dialog

import android.content.Intent
import android.os.Bundle
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import com.alsavia.R
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.login.ProspectsLogin
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class InvalidPublicAccessCredentialsDialog : BaseServiceErrorDialog() {

    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
    private val cleanCurrentUserInfoInteractor: CleanCurrentUserInfoInteractor by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(exception.message)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                downgradeUserAuthentication()
            }.create()

    /**
     * Back press or an outside touch runs the same downgrade as OK, so cancelling does not leave
     * the rejected credentials in place.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        downgradeUserAuthentication()
    }

    private fun downgradeUserAuthentication() {
        val agentCodeMandatory = getCurrentApplicationConfigInteractor.execute().isAgentCodeMandatory

        // The checks run from the most to the least complete login. Full public info loses only
        // the contact id. Demi-branding info drops the access code unless the config requires an
        // agent code. Anything else clears everything.
        if (SettingsHelper.hasCompletePublicLoginInfos()) {
            downgradeToDemiBranding()
        } else if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && !agentCodeMandatory) {
            downgradeToNoAccessCode()
        } else {
            clearPublicAppLoginInfo()
        }
        redirectToLoginActivity()
    }

    private fun downgradeToDemiBranding() {
        SettingsHelper.clearPublicClientContactId()
        SettingsHelper.setDemiBrandingCreateLeadFormDisabled(true)
    }

    private fun downgradeToNoAccessCode() {
        SettingsHelper.clearPublicClientInfos(true, true)
        SettingsHelper.savePublicClientNoAccessCode(true)
    }

    private fun clearPublicAppLoginInfo() {
        SettingsHelper.clearPublicClientInfos(true, true)
        cleanCurrentUserInfoInteractor.execute()
        // Resolved on demand rather than injected as a field, and clears the current branding
        // config along with the user info.
        get<ClearCurrentBrandingConfigInteractor>().execute()
    }

    private fun redirectToLoginActivity() {
        val intent = Intent(activity, ProspectsLogin::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true)
        }
        activity?.startActivity(intent)
    }

    companion object {
        fun newInstance(exception: AppErrorGenericException) = InvalidPublicAccessCredentialsDialog().withException(exception)
    }
}
