/*
 * Shows a message and then sends the user to the login activity, whether they tap OK or cancel the
 * dialog. The login activity starts in a new task, with an extra saying that a login error exists.
 * newInstance puts the message in the fragment arguments, and onCreateDialog reads it back from
 * there.
 */
package com.alsavia.network.error.dialog

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.ui.login.ProspectsLogin
import android.content.DialogInterface

class LoginRedirectionDialog : DialogFragment() {

    companion object {
        private const val MESSAGE_KEY = "message"

        /**
         * Use this rather than the constructor, because the message travels in the arguments
         * Bundle and the fragment keeps that Bundle when it is recreated.
         */
        fun newInstance(message: String): LoginRedirectionDialog {
            val dialog = LoginRedirectionDialog()
            val args = Bundle()
            args.putString(MESSAGE_KEY, message)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * "onCancel()" will not be called when pressing the positive button, so the button redirects on its own.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(arguments?.getString(MESSAGE_KEY))
            .setPositiveButton(R.string.common_ok) { _, _ -> redirectToLoginActivity() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        redirectToLoginActivity()
    }

    private fun redirectToLoginActivity() {
        val intent = Intent(activity, ProspectsLogin::class.java)
        // CLEAR_TASK combined with NEW_TASK removes every activity already in the task, so Back
        // cannot return to the screens behind the login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true)
        activity?.startActivity(intent)
    }

}
