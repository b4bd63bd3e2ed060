/*
 * Supplies the GET-request layer with what it needs from the app: configuration values, service
 * URLs, device details, localized error strings, error dialogs, user and authorization state, and
 * navigation back to the login screen. Interactors and the Context are injected lazily through
 * Koin, so each one is resolved on first use. The application config is not cached; every config
 * getter executes its interactor again. Most methods forward to an interactor or to a static
 * helper such as DefaultApp, ErrorDialogs or Device. All string getters resolve resources through
 * the injected Context.
 */
package com.alsavia.network.wrapper

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.quanelor.core.DataUtil
import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.UserInfo
import com.quanelor.data.board.Board
import com.quanelor.data.importantdate.ImportantDateType
import com.quanelor.datasource.local.importantdate.ImportantDateTypeLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor
import com.quanelor.interactor.urlinteractor.GetServiceProtocolInteractor
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.quanelor.interactor.user.current.SetCurrentUserInfoInteractor
import com.quanelor.localdatasource.oauth.CurrentAuthorizationInfoLocalDataSourceImpl
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.data.Device
import com.alsavia.ui.common.extensionfunctions.getAppVersion
import com.alsavia.ui.login.ProspectsLogin
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class GetRequestDependencyWrapperImpl : GetRequestDependencyWrapper {

    /**
     * Each inject delegate is lazy: Koin resolves the instance the first time the field is read.
     * Koin must therefore be started before any member that touches a field is called.
     */
    private val clearCurrentBrandingConfigInteractor by inject(ClearCurrentBrandingConfigInteractor::class.java)
    private val getCurrentApplicationConfigInteractor by inject(GetCurrentApplicationConfigInteractor::class.java)
    private val getServiceProtocolInteractor by inject(GetServiceProtocolInteractor::class.java)
    private val getCurrentBoardInteractor by inject(GetCurrentBoardInteractor::class.java)
    /**
     * This single injected Context serves getAppContext, every string getter, isTablet and both
     * login intents.
     */
    private val context by inject(Context::class.java)
    private val getCurrentUserInfoInteractor by inject(GetCurrentUserInfoInteractor::class.java)
    private val setCurrentUserInfoInteractor by inject(SetCurrentUserInfoInteractor::class.java)
    private val cleanCurrentUserInfoInteractor by inject(CleanCurrentUserInfoInteractor::class.java)
    private val clearCurrentAuthorizationInfoInteractor by inject(ClearCurrentAuthorizationInfoInteractor::class.java)
    private val importantDateTypeLocalDataSource by inject(ImportantDateTypeLocalDataSource::class.java)

    override fun getServiceUrl(): String {
        return DefaultApp.getServiceUrl()
    }

    /**
     * The flag goes to DefaultApp unchanged. The overload above without a flag leaves that choice
     * to DefaultApp.
     */
    override fun getServiceUrl(forceHardedCodedUrl: Boolean): String {
        return DefaultApp.getServiceUrl(forceHardedCodedUrl)
    }

    override fun isFree(): Boolean {
        // Like the other config getters, this executes the interactor on each call, so a changed
        // config is seen on the next call.
        return getCurrentApplicationConfigInteractor.execute().isFree
    }

    override fun getAppId(): String {
        return getCurrentApplicationConfigInteractor.execute().appId
    }

    override fun getAppVersion(includeBuildNumber: Boolean): String {
        return context.getAppVersion(includeBuildNumber)
    }

    override fun getServiceProtocol(): String {
        return getServiceProtocolInteractor.execute()
    }

    /**
     * The result may be null, and a null is passed straight to the caller.
     */
    override fun getSelectedBoard(): Board? {
        return getCurrentBoardInteractor.execute()
    }

    override fun getCurrentUserInfo(): UserInfo? {
        return getCurrentUserInfoInteractor.execute()
    }

    override fun getTokenKey(): String? {
        return getCurrentApplicationConfigInteractor.execute().tokenKey
    }

    override fun getBaseUrl(): String {
        return getCurrentApplicationConfigInteractor.execute().baseUrl
    }

    override fun isTablet(): Boolean {
        return UIUtil.isTablet(context.resources)
    }

    override fun getMobilePortalUrl(): String {
        return getCurrentApplicationConfigInteractor.execute().mobilePortalUrl
    }

    override fun isAgentCodeMandatory(): Boolean {
        return getCurrentApplicationConfigInteractor.execute().isAgentCodeMandatory
    }

    override fun cleanCurrentUserInfo() {
        cleanCurrentUserInfoInteractor.execute()
    }

    override fun clearCurrentAuthorizationInfo() {
        clearCurrentAuthorizationInfoInteractor.execute()
    }

    override fun clearUserPicture() {
        // Clears the whole current branding config through its interactor; nothing else is cleared
        // here.
        clearCurrentBrandingConfigInteractor.execute()
    }

    override fun getAppContext(): Context {
        return context
    }

    override fun cleanLocalData() {
        DefaultApp.cleanLocalData()
    }

    override fun showErrorDialog(message: String?) {
        // Each of the four showErrorDialog overloads maps onto the ErrorDialogs overload with the
        // same argument list.
        ErrorDialogs.showErrorDialog(message)
    }

    override fun showErrorDialog(
        code: Int,
        statusTitle: String?,
        statusMessage: String?,
        onClickListener: DialogInterface.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        ErrorDialogs.showErrorDialog(code, statusTitle, statusMessage, onClickListener, onDismissListener)
    }

    override fun showErrorDialog(codeError: Int, title: String?, message: String?) {
        ErrorDialogs.showErrorDialog(codeError, title, message)
    }

    override fun showErrorDialog(
        message: String?,
        onClickListener: DialogInterface.OnClickListener
    ) {
        ErrorDialogs.showErrorDialog(message, onClickListener)
    }

    override fun getErrorMessageTitle(errorCode: Int, errorTitle: String?): String? {
        return ErrorDialogs.getErrorMessageTitle(errorCode, errorTitle)
    }

    override fun getRequestErrorMobilePortalButtonString(): String {
        return getString(R.string.get_request_error_mobile_portal_button)
    }

    override fun getRequestErrorEmptyResponseForKeyString(serviceResponse: String): String {
        // Unlike the other string getters, this one fills a format argument with serviceResponse.
        // That is why it calls resources.getString directly instead of the private helper, which
        // takes no format arguments.
        return getAppContext().resources.getString(R.string.get_request_error_empty_response_for_key, serviceResponse)
    }

    override fun getRequestErrorFormattingJsonString(): String {
        return getString(R.string.get_request_error_formatting_json)
    }

    override fun getRequestErrorHandlingResponseString(): String {
        return getString(R.string.get_request_error_handling_response)
    }

    override fun getRequestErrorEmptyResponseString(): String {
        return getString(R.string.get_request_error_empty_response)
    }

    override fun getBoardErrorEmptyBoardListString(): String {
        return getString(R.string.get_board_error_empty_board_list)
    }

    override fun getCommonOkString(): String {
        return getString(R.string.common_ok)
    }

    override fun getCommonCancelString(): String {
        return getString(R.string.common_cancel)
    }

    override fun getCommonRetryString(): String {
        return getString(R.string.common_retry)
    }

    override fun getCommonAllString(): String {
        return getString(R.string.common_all)
    }

    private fun getString(ressourceId: Int): String {
        // Shared lookup for fixed strings. It goes through getAppContext, so it always uses the
        // injected Context.
        return getAppContext().resources.getString(ressourceId)
    }

    /**
     * Start the prospect login activity when there is some error when doing some request
     */
    override fun startProspectLogin() {
        val loginIntent = Intent(getAppContext(), ProspectsLogin::class.java)
        // NEW_TASK is needed to start an activity from a non-activity Context. CLEAR_TASK removes
        // the existing back stack, so the login screen becomes the task's only activity.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Setting this extra to true is the only difference from restartProspectLogin; both
        // otherwise build the same intent with the same flags.
        loginIntent.putExtra(ProspectsLogin.IntentKey.LOGIN_ERROR_CODE_EXIST.key, true)
        getAppContext().startActivity(loginIntent)
    }

    /**
     * Restart the prospect login activity in a new, cleared task
     */
    override fun restartProspectLogin() {
        val loginIntent = Intent(getAppContext(), ProspectsLogin::class.java)
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        getAppContext().startActivity(loginIntent)
    }

    override fun isBoardListNull(): Boolean {
        // Read from the current application config on every call, like the other config flags.
        return getCurrentApplicationConfigInteractor.execute().isBoardListNull
    }

    override fun cleanRefValues() {
        DefaultApp.cleanRefValues()
    }

    override fun getDeviceIdentifier(): String {
        // The five device getters read Device properties directly, with no injection.
        return  Device.deviceIdentifier
    }

    override fun getDeviceTypeName(): String {
        return  Device.deviceTypeName
    }

    override fun getDeviceName(): String {
        return  Device.deviceName
    }

    override fun getDeviceOSVersion(): String {
        return  Device.deviceOSVersion
    }

    override fun getDeviceHardware(): String {
        return  Device.deviceHardware
    }

    override fun getValueOrEmpty(value: Any?): String? {
        return DataUtil.getValueOrEmpty(value)
    }

    override fun getCurrentAuthorizationInfo(): AuthorizationInfo? {
        // A new local data source is built from the app context on each call instead of being
        // injected. Its stored value is returned and may be null.
        val localDataSource = CurrentAuthorizationInfoLocalDataSourceImpl(getAppContext())
        return localDataSource.get()
    }

    override fun updateCurrentUserInfo(userInfo: UserInfo) {
        // The save runs on the IO dispatcher in GlobalScope, so this method returns before the
        // user info is written. The job is not tied to any caller's lifecycle, and a read made
        // right after the call may still see the old value.
        GlobalScope.launch(Dispatchers.IO) {
            setCurrentUserInfoInteractor.execute(userInfo)
        }
    }

    override fun updateImportantDateType(importantDateTypeList: List<ImportantDateType>) {
        // Unlike updateCurrentUserInfo, this update runs on the calling thread.
        importantDateTypeLocalDataSource.update(importantDateTypeList)
    }

    override fun logRequestEndpoint(endpoint: String) {
        // Reports each requested endpoint to the app's tracker controller.
        DefaultApp.getTrackerController().onGetRequest(endpoint)
    }
}
