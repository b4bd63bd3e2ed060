/*
 * Builds the caller-identification entity for remote requests, choosing a consumer or agent form
 * from the wrapper's free flag. All app, protocol and device fields come from the wrapper. Only
 * the consumer form carries a service token: an HMAC over request and device fields, keyed by a
 * key re-derived each UTC hour, then encoded and suffixed.
 */
package com.quanelor.remotedatasource.interceptor.factory

import com.quanelor.remotedatasource.common.HMACGeneration
import com.quanelor.remotedatasource.entities.common.CallerInfoRemoteEntity
import com.quanelor.remotedatasource.entities.common.CallerInfoRemoteEntity.AgentCallerInfo
import com.quanelor.remotedatasource.entities.common.CallerInfoRemoteEntity.ConsumerCallerInfo
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

internal class CallerInfoFactory(private val stringEncoder: StringEncoder, private val stringDecoder: StringDecoder,
                                 private val getRequestDependencyWrapper: GetRequestDependencyWrapper) {

    companion object {
        /**
         * Appended literally after the encoded token; "$1" is not a Kotlin template because an
         * identifier cannot start with a digit.
         */
        private const val SERVICE_TOKEN_VERSION = "$1.0"
    }

    fun getCallerInfo(requestKey: String): CallerInfoRemoteEntity {
        return when {
            getRequestDependencyWrapper.isFree() -> {
                // Free Consumer
                getConsumerCallerInfo(requestKey)
            }
            else -> {
                // Agent
                getAgentCallerInfo()
            }
        }
    }

    private fun getAgentCallerInfo(): AgentCallerInfo {
        return AgentCallerInfo(
                getRequestDependencyWrapper.getAppId(),
                getRequestDependencyWrapper.getAppVersion(true),
                getRequestDependencyWrapper.getServiceProtocol(),
                getRequestDependencyWrapper.getDeviceOSVersion(),
                "${getRequestDependencyWrapper.getDeviceHardware()}(${getRequestDependencyWrapper.getDeviceOSVersion()})"
        )
    }

    private fun getConsumerCallerInfo(requestKey: String): ConsumerCallerInfo {
        // When the wrapper returns no token key, the consumer entity is built with a null token.
        val serviceToken = getRequestDependencyWrapper.getTokenKey()?.let { getTokenString(requestKey, it) }

        return ConsumerCallerInfo(
                serviceToken,
                getRequestDependencyWrapper.getAppId(),
                getRequestDependencyWrapper.getAppVersion(true),
                getRequestDependencyWrapper.getServiceProtocol(),
                getRequestDependencyWrapper.getDeviceOSVersion(),
                "${getRequestDependencyWrapper.getDeviceHardware()}(${getRequestDependencyWrapper.getDeviceOSVersion()})"
        )
    }

    private fun getTokenString(requestKey: String, tokenKey: String): String {
        val derivedKey = generateDerivedKey(tokenKey)
        val deviceType: String = if (getRequestDependencyWrapper.isTablet()) {
            "android_tablet"
        } else {
            "android_phone"
        }
        // Fields are joined by "<" in a fixed order, so changing the order, the separator or the
        // device-type strings changes every token.
        val requestHMACRaw = requestKey + "<" + getRequestDependencyWrapper.getAppVersion(true) + "<" +
                getRequestDependencyWrapper.getServiceProtocol() + "<" + deviceType + "<" +
                getRequestDependencyWrapper.getDeviceIdentifier()

        // trim strips trailing whitespace, such as the line break Android's default Base64 flag
        // adds, before the suffix is appended.
        return stringEncoder.encode(HMACGeneration.generateHMAC(derivedKey, requestHMACRaw.toByteArray())).toString(Charsets.UTF_8).trim() + SERVICE_TOKEN_VERSION
    }

    /**
     * Chains three HMACs: the decoded key signs the hour string, that result signs the app ID, and
     * that result signs the base URL plus "/". A change to any of these inputs changes the key.
     */
    private fun generateDerivedKey(derivedKey: String): ByteArray {
        return HMACGeneration.generateHMAC(
                HMACGeneration.generateHMAC(HMACGeneration.generateHMAC(stringDecoder.decode(derivedKey), getDateTimeAsString().toByteArray()),
                        getRequestDependencyWrapper.getAppId().toByteArray()),
                (getRequestDependencyWrapper.getBaseUrl() + "/").toByteArray())
    }

    private fun getDateTimeAsString(): String {
        // Takes the first time zone ID with zero raw offset; a SimpleTimeZone built with offset 0
        // has no daylight saving, so the hour is UTC.
        val timeZoneIdTime = TimeZone.getAvailableIDs(0)
        val calendar = GregorianCalendar(SimpleTimeZone(0, timeZoneIdTime[0]))
        // Calendar months are zero-based, hence the +1; the full year plus padded month, day and
        // hour give ten digits, with hour 7 printed as "07".
        return String.format(Locale.US, "%02d%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY))
    }
}
