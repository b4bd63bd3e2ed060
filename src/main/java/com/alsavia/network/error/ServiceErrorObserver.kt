/*
 * Turns error throwables pushed into an observed LiveData into user-facing reactions, mostly by
 * showing one error dialog on the given fragment manager. Connectivity, empty-response, HTTP and
 * timeout errors open dialogs that can call back the optional retry listener. Credential,
 * public-access and device errors open dialogs that are given the exception itself. Version-change
 * errors start a background refresh whose result leads to a login redirection dialog or a restart
 * of the login screen. Anything unrecognised falls back to a generic error dialog built from the
 * throwable's message.
 */
package com.alsavia.network.error

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.quanelor.data.Response
import com.quanelor.exception.general.EmptyResponseException
import com.quanelor.exception.general.HttpErrorException
import com.quanelor.exception.general.NoConnectivityException
import com.quanelor.exception.service.AgentDisabledException
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.exception.service.BoardIdChangedException
import com.quanelor.exception.service.DeviceDeactivatedException
import com.quanelor.exception.service.DeviceLimitReachedException
import com.quanelor.exception.service.InvalidBoardIdException
import com.quanelor.exception.service.InvalidCredentialException
import com.quanelor.exception.service.InvalidOauthException
import com.quanelor.exception.service.InvalidPublicAccessCodeException
import com.quanelor.exception.service.PublicAccessCodeDisabledException
import com.quanelor.exception.service.RefValuesVersionChangedException
import com.quanelor.exception.service.UserNotFoundException
import com.quanelor.exception.service.WarningException
import com.quanelor.interactor.version.DoVersionChangesInteractor
import com.alsavia.network.error.dialog.DeviceDeactivatedDialog
import com.alsavia.network.error.dialog.DeviceLimitReachedDialog
import com.alsavia.network.error.dialog.EmptyResponseDialog
import com.alsavia.network.error.dialog.GenericErrorDialog
import com.alsavia.network.error.dialog.HttpErrorDialog
import com.alsavia.network.error.dialog.InvalidPublicAccessCredentialsDialog
import com.alsavia.network.error.dialog.InvalidUserCredentialsDialog
import com.alsavia.network.error.dialog.LoginRedirectionDialog
import com.alsavia.network.error.dialog.NoConnectivityDialog
import com.alsavia.network.error.dialog.RequestTimeoutDialog
import com.alsavia.network.error.dialog.WarningDialog
import com.alsavia.ui.login.ProspectsLogin
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternal

/**
 * The activity is used for the Koin lookup and as the context for starting the login screen. The
 * fragment manager hosts every dialog. The retry listener is optional and is passed only to the
 * four network dialogs; every other branch ignores it.
 */
class ServiceErrorObserver(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val onRetryListener: OnRetryListener? = null
) :
    Observer<Throwable?> {

    /**
     * A null value, which the LiveData may hold or emit, is ignored, so no dialog opens.
     */
    override fun onChanged(throwable: Throwable?) {
        if (throwable != null) {
            handleError(throwable);
        }
    }

    private fun handleError(throwable: Throwable) {
        // Branches are tested in order and the first match wins. DeviceLimitReachedException and
        // DeviceDeactivatedException are passed to withException, which takes an
        // AppErrorGenericException, so they are subtypes of it. The AppErrorGenericException
        // branch must therefore stay after them, or those errors would get the generic dialog
        // instead.
        when {
            // The network-level cases take the retry listener instead of the exception, so their
            // dialogs show a fixed message and may call onRetry.
            throwable is NoConnectivityException -> {
                NoConnectivityDialog.newInstance(onRetryListener).show(
                    fragmentManager, NoConnectivityDialog::class.java.simpleName
                )
            }

            throwable is EmptyResponseException -> {
                EmptyResponseDialog.newInstance(onRetryListener).show(
                    fragmentManager, EmptyResponseDialog::class.java.simpleName
                )
            }

            throwable is HttpErrorException -> {
                HttpErrorDialog.newInstance(throwable, onRetryListener).show(
                    fragmentManager, HttpErrorDialog::class.java.simpleName
                )

            }

            throwable is SocketTimeoutException -> {
                RequestTimeoutDialog.newInstance(onRetryListener).show(
                    fragmentManager, RequestTimeoutDialog::class.java.simpleName
                )
            }

            // The four credential exceptions share one dialog class and one tag, so a maintainer
            // can merge these branches without changing behaviour.
            throwable is UserNotFoundException -> {
                InvalidUserCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidUserCredentialsDialog::class.java.simpleName
                )
            }

            throwable is InvalidCredentialException -> {
                InvalidUserCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidUserCredentialsDialog::class.java.simpleName
                )
            }

            throwable is InvalidOauthException -> {
                InvalidUserCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidUserCredentialsDialog::class.java.simpleName
                )
            }

            throwable is InvalidBoardIdException -> {
                InvalidUserCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidUserCredentialsDialog::class.java.simpleName
                )
            }

            // Both version-change exceptions lead to the same refresh and redirection flow; no
            // dialog is shown here directly.
            throwable is BoardIdChangedException -> {
                handleVersionChangedException()
            }

            throwable is RefValuesVersionChangedException -> {
                handleVersionChangedException();
            }

            // The three public-access exceptions share one dialog class and tag.
            throwable is PublicAccessCodeDisabledException -> {
                InvalidPublicAccessCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidPublicAccessCredentialsDialog::class.java.simpleName
                )
            }

            throwable is AgentDisabledException -> {
                InvalidPublicAccessCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidPublicAccessCredentialsDialog::class.java.simpleName
                )
            }

            throwable is InvalidPublicAccessCodeException -> {
                InvalidPublicAccessCredentialsDialog.newInstance(throwable).show(
                    fragmentManager, InvalidPublicAccessCredentialsDialog::class.java.simpleName
                )
            }

            throwable is DeviceLimitReachedException -> {
                DeviceLimitReachedDialog.newInstance(throwable).show(
                    fragmentManager, DeviceLimitReachedDialog::class.java.simpleName
                )
            }

            throwable is DeviceDeactivatedException -> {
                DeviceDeactivatedDialog.newInstance(throwable).show(
                    fragmentManager, DeviceDeactivatedDialog::class.java.simpleName
                )
            }

            throwable is WarningException -> {
                WarningDialog.newInstance(throwable).show(fragmentManager, WarningDialog::class.java.simpleName)
            }

            throwable is AppErrorGenericException -> {
                GenericErrorDialog.newInstance(throwable).show(
                    fragmentManager, GenericErrorDialog::class.java.simpleName
                )

            }

            else -> {
                // Any other throwable, such as an IllegalStateException, goes to the generic
                // dialog; a null message becomes an empty string.
                showGenericErrorDialog(throwable.message ?: "")
            }
        }
    }

    /**
     * The opt-in is needed because scopeRegistry is marked as internal Koin API; the interactor is
     * taken from the root scope.
     */
    @OptIn(KoinInternal::class)
    private fun handleVersionChangedException() {
        // The interactor runs in GlobalScope on its default background dispatcher, so it is not
        // cancelled with the activity. Its result is then handled on the main thread, where
        // fragment transactions and activity starts must happen.
        GlobalScope.launch {
            activity.getKoin().scopeRegistry.rootScope.get<DoVersionChangesInteractor>().execute()
                .let { response ->
                    withContext(Dispatchers.Main) {
                        // Success carries an optional message string; Failure carries the
                        // throwable whose message becomes the dialog text, or the fixed fallback
                        // text when it is null.
                        when (response) {
                            is Response.Success -> {
                                handleSuccessfullVersionChangedResponse(response.value)
                            }

                            is Response.Failure -> {
                                // The result may arrive after the host has saved its state or been
                                // destroyed, so the dialog is shown only when the manager still
                                // accepts transactions.
                                if (canShowDialog()) {
                                    LoginRedirectionDialog.newInstance(
                                        response.throwable.message ?: "Version changed error"
                                    ).show(fragmentManager, LoginRedirectionDialog::class.java.simpleName)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * A null or blank message, such as "" or "   ", skips the dialog and goes straight to the
     * login screen. Any other text is shown in the redirection dialog, but only if the manager can
     * still show it. The redirect itself is not guarded by canShowDialog.
     */
    private fun handleSuccessfullVersionChangedResponse(response: String?) {
        if (response.isNullOrBlank()) {
            redirectToLoginActivity()
        } else if (canShowDialog()) {
            LoginRedirectionDialog.newInstance(response).show(
                fragmentManager,
                LoginRedirectionDialog::class.java.simpleName
            )
        }
    }

    /**
     * DialogFragment.show commits a transaction, which throws once the manager has saved its state
     * or has been destroyed; both must be false to show.
     */
    private fun canShowDialog(): Boolean =
        !fragmentManager.isStateSaved && !fragmentManager.isDestroyed

    /**
     * This path builds a fresh AppErrorGenericException around the message, because
     * GenericErrorDialog.newInstance needs one. It is tagged with the exception class's simple
     * name rather than the dialog's, unlike the AppErrorGenericException branch.
     */
    private fun showGenericErrorDialog(message: String) {
        val exception =
            AppErrorGenericException("", -1, "", message, "")
        GenericErrorDialog.newInstance(exception).show(
            fragmentManager, AppErrorGenericException::class.java.simpleName
        )
    }


    private fun redirectToLoginActivity() {
        val loginIntent = Intent(activity, ProspectsLogin::class.java)
            .apply {
                // CLEAR_TASK with NEW_TASK removes every activity in the current task, so the
                // login screen becomes its only root. The boolean extra tells the login screen it
                // was reached through an error.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.apply { putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true) }
        activity.startActivity(loginIntent)
    }

}
