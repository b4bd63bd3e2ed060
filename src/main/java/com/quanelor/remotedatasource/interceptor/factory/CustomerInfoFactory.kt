/*
 * Builds the customer identity block for outgoing requests, picking one CustomerInfoRemoteEntity
 * variant from the settings and request dependencies. getCustomerInfo splits first on isFree():
 * the consumer branch chooses between contact, lead, guest and half-branded info, and the agent
 * branch chooses between plain credentials and an OAuth form. The OAuth form carries a token made
 * by chaining HMACs. Its key is itself derived by HMAC from the decoded token key, the current UTC
 * date and hour, the app id and the base URL. So the token changes whenever any of these inputs
 * changes, including each new hour.
 */
package com.quanelor.remotedatasource.interceptor.factory

import com.quanelor.data.AuthorizationInfo
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.remotedatasource.common.HMACGeneration
import com.quanelor.remotedatasource.entities.common.CustomerInfoRemoteEntity
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.quanelor.utility.SettingsHelperWrapper
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

class CustomerInfoFactory(
        private val stringEncoder: StringEncoder,
        private val stringDecoder: StringDecoder,
        private val getRequestDependencyWrapper: GetRequestDependencyWrapper,
        private val settingsHelperWrapper: SettingsHelperWrapper,
        private val getSocialLoginInfoInteractor: GetSocialLoginInfoInteractor,
        private val isSocialLoginAvailableInteractor: IsSocialLoginAvailableInteractor,
) {

    /**
     * Free mode builds consumer info and every other mode builds agent info; requestKey is only
     * used by the guest SSO lookup and the OAuth token.
     */
    fun getCustomerInfo(requestKey: String): CustomerInfoRemoteEntity = if (getRequestDependencyWrapper.isFree()) {
        getConsumerCustomerInfo(requestKey)
    } else {
        getAgentCustomerInfo(requestKey)
    }

    /**
     * Order sets the priority. A contact id wins over a lead id. With neither one, a missing agent
     * id means a guest and a present one means half-branded. For example, contact "", lead null
     * and agent "A1" gives half-branded.
     */
    private fun getConsumerCustomerInfo(requestKey: String) = when {
        !settingsHelperWrapper.getPublicClientContactId().isNullOrEmpty() -> getContactCustomerInfo()
        !settingsHelperWrapper.getPublicClientLeadId().isNullOrEmpty() -> getLeadCustomerInfo()
        settingsHelperWrapper.getPublicClientAgentId().isNullOrEmpty() -> getGuestCustomerInfo(requestKey)
        else -> getHalfBrandedCustomerInfo()
    }

    private fun getContactCustomerInfo(): CustomerInfoRemoteEntity.ContactCustomerInfo =
            CustomerInfoRemoteEntity.ContactCustomerInfo(
                    boardId = getClientAppBoardId(),
                    agentId = settingsHelperWrapper.getPublicClientAgentId().orEmpty(),
                    contactId = settingsHelperWrapper.getPublicClientContactId().orEmpty(),
                    currentLanguage = settingsHelperWrapper.getLanguage().orEmpty()
            )

    private fun getLeadCustomerInfo(): CustomerInfoRemoteEntity.LeadCustomerInfo =
            CustomerInfoRemoteEntity.LeadCustomerInfo(
                    boardId = getClientAppBoardId(),
                    agentId = settingsHelperWrapper.getPublicClientAgentId().orEmpty(),
                    leadId = settingsHelperWrapper.getPublicClientLeadId().orEmpty(),
                    currentLanguage = settingsHelperWrapper.getLanguage().orEmpty()
            )

    private fun getHalfBrandedCustomerInfo(): CustomerInfoRemoteEntity.HalfBrandedCustomerInfo =
            CustomerInfoRemoteEntity.HalfBrandedCustomerInfo(
                    boardId = getClientAppBoardId(),
                    agentId = settingsHelperWrapper.getPublicClientAgentId().orEmpty(),
                    currentLanguage = settingsHelperWrapper.getLanguage().orEmpty()
            )

    private fun getGuestCustomerInfo(requestKey: String): CustomerInfoRemoteEntity.GuestCustomerInfo =
            CustomerInfoRemoteEntity.GuestCustomerInfo(
                    boardId = getClientAppBoardId(),
                    currentLanguage = settingsHelperWrapper.getLanguage().orEmpty(),
                    ssoAuthToken = getClientAppSsoToken(requestKey),
            )

    /**
     * Falls back from the selected board to the current user's board and then to "". The `!!`
     * relies on the second getter call returning the same non-null value that was just checked.
     */
    private fun getClientAppBoardId(): String = when {
        getRequestDependencyWrapper.getSelectedBoard() != null -> {
            getRequestDependencyWrapper.getSelectedBoard()!!.id
        }
        getRequestDependencyWrapper.getCurrentUserInfo() != null -> {
            getRequestDependencyWrapper.getCurrentUserInfo()!!.boardId
        }
        else -> ""
    }

    /**
     * The when subject is the constant, so the first branch matches only when requestKey equals
     * "externalAuth". Other keys use the prospects token, but only if social login is available
     * for that key, and a blank token becomes null.
     */
    private fun getClientAppSsoToken(requestKey: String): String? = when ("externalAuth") {
        requestKey -> getSocialLoginInfoInteractor.execute().socialAuthToken
        else -> when {
            isSocialLoginAvailableInteractor.execute(requestKey) -> {
                getSocialLoginInfoInteractor.execute().prospectsAuthToken.ifBlank { null }
            }
            else -> null
        }
    }

    /**
     * The no-argument overload sends the stored login and password. Board fields become "" when no
     * board is selected.
     */
    private fun getAgentCustomerInfo(): CustomerInfoRemoteEntity.AgentCustomerInfo {
        return CustomerInfoRemoteEntity.AgentCustomerInfo(
                boardId = getRequestDependencyWrapper.getSelectedBoard()?.id.orEmpty(),
                currentLanguage = settingsHelperWrapper.getLanguage().orEmpty(),
                encryptionAlgo = getRequestDependencyWrapper.getSelectedBoard()?.encryptionAlgo.orEmpty(),
                usercode = settingsHelperWrapper.getLogin().orEmpty(),
                password = settingsHelperWrapper.getPassword().orEmpty()
        )
    }

    private fun getAgentOauthCustomerInfo(requestKey: String): CustomerInfoRemoteEntity.AgentOauthCustomerInfo {
        val currentAuthorizationInfo = getRequestDependencyWrapper.getCurrentAuthorizationInfo()
        // Without authorization info both usercode and authToken are "", and no HMAC work is done.
        return CustomerInfoRemoteEntity.AgentOauthCustomerInfo(
                boardId = getRequestDependencyWrapper.getSelectedBoard()?.id.orEmpty(),
                currentLanguage = settingsHelperWrapper.getLanguage().orEmpty(),
                encryptionAlgo = getRequestDependencyWrapper.getSelectedBoard()?.encryptionAlgo.orEmpty(),
                usercode = currentAuthorizationInfo?.userCode.orEmpty(),
                authToken = if (currentAuthorizationInfo == null) "" else getOauthTokenString(requestKey, currentAuthorizationInfo)
        )
    }

    /**
     * Only an exact "oauth" algorithm on the selected board picks the OAuth form. A null board or
     * any other value falls back to login and password.
     */
    private fun getAgentCustomerInfo(requestKey: String) = when {
        getRequestDependencyWrapper.getSelectedBoard() == null -> getAgentCustomerInfo()
        getRequestDependencyWrapper.getSelectedBoard()?.encryptionAlgo == "oauth" -> getAgentOauthCustomerInfo(requestKey)
        else -> getAgentCustomerInfo()
    }


    /**
     * Chains HMACs over the derived key: request details, then user code, then nonce.
     */
    private fun getOauthTokenString(requestKey: String, authorizationInfo: AuthorizationInfo): String {
        // The HMAC message joins requestKey, app version, service protocol, device class and
        // device identifier with "<". The encoded bytes are read as UTF-8 and trimmed of every
        // char at or below a space, such as a trailing newline.
        return String(
                    HMACGeneration.generateHMAC(
                            generateDerivedKey(),
                            (requestKey + "<" + getRequestDependencyWrapper.getAppVersion(true) + "<" +
                                    getRequestDependencyWrapper.getServiceProtocol() + "<" +
                                    (if (getRequestDependencyWrapper.isTablet()) "android_tablet" else "android_phone") +
                                            "<" + getRequestDependencyWrapper.getDeviceIdentifier())
                                    .toByteArray(),
                    ).let { HMACGeneration.generateHMAC(it, authorizationInfo.userCode.toByteArray()) }
                        .let { HMACGeneration.generateHMAC(it, authorizationInfo.authorizationNonce.toByteArray()) }
                        .let { stringEncoder.encode(it) },
                    Charsets.UTF_8
        ).trim { it <= ' ' }
    }


    /**
     * Each layer passes the previous result as the first argument. The decoded token key is used
     * first, over the date-hour string, then the app id, then the base URL. Changing the order or
     * any input changes the key.
     */
    private fun generateDerivedKey(): ByteArray =
            HMACGeneration.generateHMAC(
                    HMACGeneration.generateHMAC(
                            HMACGeneration.generateHMAC(
                                    stringDecoder.decode(getRequestDependencyWrapper.getTokenKey().orEmpty()),
                                    getDateTime().toByteArray()
                            ),
                            getRequestDependencyWrapper.getAppId().toByteArray()
                    ),
                    getServiceBaseUrl().toByteArray()
            )

    /**
     * The slash is always appended, so a base URL that already ends in "/" gets two. The derived
     * key depends on this exact string.
     */
    private fun getServiceBaseUrl(): String = getRequestDependencyWrapper.getBaseUrl() + "/"

    private fun getDateTime(): String =
            TimeZone.getAvailableIDs(0)
                    .let { GregorianCalendar(SimpleTimeZone(0, it[0])) }
                    .let {
                        // Calendar.MONTH is zero-based, so 1 is added and index 0 prints as "01".
                        // The year prints with all its digits, so the result has ten characters,
                        // and it changes every UTC hour. The zone uses the first ID with raw
                        // offset 0 and has no daylight saving.
                        String.format(Locale.US, "%02d%02d%02d%02d",
                                it[Calendar.YEAR],
                                it[Calendar.MONTH] + 1,
                                it[Calendar.DAY_OF_MONTH],
                                it[Calendar.HOUR_OF_DAY]
                        )
                    }
}
