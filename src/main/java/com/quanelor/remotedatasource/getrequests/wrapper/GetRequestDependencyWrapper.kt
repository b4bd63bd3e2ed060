/*
 * Gives request code one interface to the app it runs in: session and authorization state, board
 * selection, service and portal URLs, app and device details, localized strings, login restarts
 * and error dialogs. Callers use it both to read values when building requests and to clear stored
 * user, reference and local data.
 */
package com.quanelor.remotedatasource.getrequests.wrapper

import android.content.Context
import android.content.DialogInterface
import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.UserInfo
import com.quanelor.data.board.Board
import com.quanelor.data.importantdate.ImportantDateType

/**
 * Wrapper for GetRequest dependencies
 */
interface GetRequestDependencyWrapper {

    fun getTokenKey(): String?

    fun updateCurrentUserInfo(userInfo: UserInfo)

    fun getCurrentUserInfo(): UserInfo?

    fun updateImportantDateType(importantDateTypeList: List<ImportantDateType>)

    /**
     * These clean and clear calls are separate members, so a caller resetting a session must
     * invoke each one it needs; nothing in this interface chains them.
     */
    fun cleanCurrentUserInfo()

    fun cleanRefValues()

    fun cleanLocalData()

    fun clearUserPicture()

    fun getAppId(): String

    fun getServiceUrl(): String

    fun getMobilePortalUrl(): String

    fun getServiceUrl(forceHardedCodedUrl: Boolean): String

    fun getServiceProtocol(): String

    fun getBaseUrl(): String

    fun getValueOrEmpty(value: Any?): String?

    fun isFree(): Boolean

    fun getSelectedBoard(): Board?

    fun getCurrentAuthorizationInfo(): AuthorizationInfo?

    fun getAppVersion(includeBuildNumber: Boolean): String

    fun getDeviceIdentifier(): String

    fun getDeviceName(): String

    fun getDeviceOSVersion(): String

    fun getDeviceTypeName(): String

    fun isTablet(): Boolean

    fun getDeviceHardware(): String

    fun isBoardListNull(): Boolean

    fun getAppContext(): Context

    fun isAgentCodeMandatory(): Boolean

    /**
     * There are four showErrorDialog overloads: message only, message with a click listener, code
     * with title and message plus click and dismiss listeners, and code with title and message but
     * no listeners.
     */
    fun showErrorDialog(message: String?)
    fun showErrorDialog(message: String?, onClickListener: DialogInterface.OnClickListener)
    fun showErrorDialog(
        code: Int,
        statusTitle: String?,
        statusMessage: String?,
        onClickListener: DialogInterface.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener
    )

    fun restartProspectLogin()

    fun getErrorMessageTitle(errorCode: Int, errorTitle: String?): String?

    fun startProspectLogin()

    fun getBoardErrorEmptyBoardListString(): String

    fun logRequestEndpoint(endpoint: String)

    fun showErrorDialog(
        codeError: Int,
        title: String?,
        message: String?,
    )

    fun getCommonAllString(): String

    fun getCommonOkString(): String

    fun getCommonCancelString(): String

    fun getCommonRetryString(): String


    fun clearCurrentAuthorizationInfo()

    fun getRequestErrorEmptyResponseString(): String

    /**
     * Unlike the other error-string getters, this one takes the service response key, so the text
     * can depend on that key.
     */
    fun getRequestErrorEmptyResponseForKeyString(serviceResponse: String): String

    fun getRequestErrorHandlingResponseString(): String

    fun getRequestErrorFormattingJsonString(): String

    fun getRequestErrorMobilePortalButtonString(): String
}
