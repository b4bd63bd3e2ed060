package com.alsavia.ui.utils.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.FetchDataError
import com.quanelor.exception.service.factory.ServiceErrorCode
import com.alsavia.R
import com.alsavia.data.Device

import org.koin.java.KoinJavaComponent.inject

object ErrorDialogs {

    @JvmStatic
    fun showErrorDialog(message: String?) {
        showErrorDialog(null, message)
    }

    @JvmStatic
    fun showErrorDialog(title: String?, message: String?) {
        // A no-op listener is passed so the dialog still gets an OK button that just closes it.
        showErrorDialog(title, message, DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> })
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param message le message d'erreur ou complémentaire au code d'erreur
     */
    @JvmStatic
    fun showErrorDialog(message: String?, onClickListener: DialogInterface.OnClickListener?) {
        showErrorDialog(null, message, onClickListener)
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param codeError le code de l'erreur retourné par le service
     * @param title le titre de l'erreur retourné par le service et un titre par défaut sinon
     * @param message le message complet de l'erreur retourné par le service
     */
    @JvmStatic
    fun showErrorDialog(codeError: Int, title: String?, message: String?) {
        // This overload formats only the title; the body is not passed through
        // errorMessageBodyFormat.
        showErrorDialog(getErrorMessageTitle(codeError, title), message)
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param codeError le code de l'erreur retourné par le service
     * @param title le titre de l'erreur retourné par le service et un titre par défaut sinon
     * @param message le message complet de l'erreur retourné par le service
     */
    @JvmStatic
    fun showErrorDialog(codeError: Int, title: String?, message: String?, onClickListener: DialogInterface.OnClickListener?) {
        showErrorDialog(getErrorMessageTitle(codeError, title), errorMessageBodyFormat(codeError, message), onClickListener)
    }

    @JvmStatic
    fun showErrorDialog(codeError: Int, title: String?, message: String?, onClickListener: DialogInterface.OnClickListener?, onDismissListener: DialogInterface.OnDismissListener?) {
        showErrorDialog(getErrorMessageTitle(codeError, title), errorMessageBodyFormat(codeError, message), onClickListener, onDismissListener)
    }

    @JvmStatic
    fun showErrorDialog(fetchDataError: FetchDataError) {
        // The message is shown as is; unlike the code-based overloads with listeners, no device id
        // is appended for codes 1023 or 1024.
        showErrorDialog(getErrorMessageTitle(fetchDataError.code, fetchDataError.title), fetchDataError.message)
    }

    /**
     * Return an error message title formed with the error code
     * @param pErrorCode error code
     */
    fun getErrorMessageTitle(pErrorCode: Int, pErrorTitle: String?): String? {
        var errorTitle = pErrorTitle
        // A non-empty service title always wins; only null or empty falls back to the code-based
        // title.
        if (pErrorTitle.isNullOrEmpty()) {
            errorTitle = errorMessageTitleFormat(pErrorCode)
        }
        return errorTitle
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param title title for error
     * @param message message for error
     */
    fun showErrorDialog(title: String?, message: String?, clickListener: DialogInterface.OnClickListener?) {
        // No labels and no negative listener, so only a positive OK button appears, and only when
        // clickListener is non-null.
        showErrorDialog(title, message, null, null, clickListener, null, null)
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param title title for error
     * @param message message for error
     * @param clickListener clickListener for positive button
     */
    private fun showErrorDialog(title: String?, message: String?, clickListener: DialogInterface.OnClickListener?, onDismissListener: DialogInterface.OnDismissListener?) {
        showErrorDialog(title, message, null, null, clickListener, null, onDismissListener)
    }

    /**
     * Cette méthode permet d'afficher le message d'erreur complet avec le bon titre
     * @param title title for error
     * @param message message for error
     * @param positiveButtonLabel label for positive button
     * @param positiveOnClickListener clickListener for positive button
     */
    @JvmStatic
    fun showErrorDialog(title: String?, message: String?, positiveButtonLabel: String?, positiveOnClickListener: DialogInterface.OnClickListener?) {
        showErrorDialog(title, message, positiveButtonLabel, null, positiveOnClickListener, null, null)
    }

    private fun errorMessageTitleFormat(pCodeError: Int): String? {
        var lErrorMessage: String? = null
        // Pas de titre par défaut pour le code d'erreur 1
        if (pCodeError != 1) {
            val lContext by inject(Context::class.java)
            // On ajoute le nom de l'application dans le titre
            lErrorMessage = lContext.getString(R.string.app_name_registered) + " " + lContext.getString(R.string.common_error_number) + pCodeError
            // Si le code d'erreur est inférieur ou égal à 0, le numéro n'est pas affiché
            if (pCodeError <= 0) {
                lErrorMessage = lContext.getString(R.string.app_name_registered) + " " + lContext.getString(R.string.common_error)
            }
        }
        return lErrorMessage
    }

    private fun errorMessageBodyFormat(codeError: Int, messageError: String?): String? {
        // On pourrait placer tous les formatage du message ici
        var error = messageError
        // Pour ces codes d'erreur, on ajoute l'ID du téléphone au message
        if (codeError == ServiceErrorCode.DEVICE_LIMIT_REACHED || codeError == ServiceErrorCode.DEVICE_DEACTIVATED) {
            val lContext by inject(Context::class.java)
            // If messageError is null, Kotlin string concatenation yields "null" followed by the
            // device id line.
            error += "\n\n" + lContext.getString(R.string.common_device_id) + " : " + Device.deviceIdentifier
        }
        return error
    }

    /**
     * Simple method that allows to display any error message in a dialog
     * @param title title for the dialog
     * @param message message displayed in the dialog body
     * @param positiveButtonLabel label for positive button
     * @param negativeButtonLabel label for negative button
     * @param positiveOnClickListener binding the positive button
     * @param negativeOnClickListener binding the negative button
     */
    @JvmStatic
    fun showErrorDialog(title: String?, message: String?, positiveButtonLabel: String?, negativeButtonLabel: String?, positiveOnClickListener: DialogInterface.OnClickListener?, negativeOnClickListener: DialogInterface.OnClickListener?,
                        dismissListener: DialogInterface.OnDismissListener?) {

        val lContext by inject(Context::class.java)
        // The injected Context is cast to Activity, so this throws ClassCastException if the
        // container provides an application context.
        val mActivity = lContext as Activity

        // A dialog cannot be attached to a finishing or destroyed activity, so the call silently
        // shows nothing in that case.
        if (mActivity.isFinishing || mActivity.isDestroyed) {
            return
        }
        // Built with create() rather than the builder setters so buttons and title can be added
        // conditionally.
        val errorDialog = MaterialAlertDialogBuilder(mActivity).create()
        // S'assurer que le titre de l'erreur en est un
        if (!title.isNullOrEmpty()) {
            errorDialog.setTitle(title)
        }

        // Si le message est vide, aucun souci, il est juste vide dans le dialog
        errorDialog.setMessage(message)

        // Si on a un OnCick ou le bouton est renseigné on le paramètre
        val lPositiveOnClickListener = positiveOnClickListener
                ?: if (!TextUtils.isEmpty(positiveButtonLabel)) DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> } else null
        if (lPositiveOnClickListener != null) {
            val lPositiveLabel = mActivity.resources.getString(R.string.common_ok)
            // An empty or null label falls back to the common OK string.
            errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, if (TextUtils.isEmpty(positiveButtonLabel)) lPositiveLabel else positiveButtonLabel, lPositiveOnClickListener)
        }

        val lNegativeOnClickListener = negativeOnClickListener
                ?: if (!TextUtils.isEmpty(negativeButtonLabel)) DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> } else null
        if (lNegativeOnClickListener != null) {
            val lNegativeLabel = mActivity.resources.getString(R.string.common_cancel)
            // An empty or null label falls back to the common cancel string.
            errorDialog.setButton(DialogInterface.BUTTON_NEGATIVE, if (TextUtils.isEmpty(negativeButtonLabel)) lNegativeLabel else negativeButtonLabel, lNegativeOnClickListener)
        }

        if (dismissListener != null) {
            errorDialog.setOnDismissListener(dismissListener)
        }
        errorDialog.show()
    }
}
