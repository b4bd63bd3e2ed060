/*
 * Builds a DeviceInfoRemoteEntity on each call from GetRequestDependencyWrapper's device type
 * name, identifier and name, plus a UTC time stamp taken at that moment.
 */
package com.quanelor.remotedatasource.interceptor.factory

import com.quanelor.remotedatasource.entities.common.DeviceInfoRemoteEntity
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Describes the device for the "device" object of a Retrofit request, with the same fields as the
 * Volley requests send: udid, model (phone or tablet), name and the UTC time stamp "n".
 */
internal class DeviceInfoFactory(private val getRequestDependencyWrapper: GetRequestDependencyWrapper) {

    fun getDeviceInfo(): DeviceInfoRemoteEntity = DeviceInfoRemoteEntity(
        model = getRequestDependencyWrapper.getDeviceTypeName(),
        udid = getRequestDependencyWrapper.getDeviceIdentifier(),
        name = getRequestDependencyWrapper.getDeviceName(),
        timeStamp = getDateTime()
    )

    /**
     * UTC year, month, day, hour, minute and second, e.g. "20240503090507".
     */
    private fun getDateTime(): String {
        // A SimpleTimeZone with offset 0 and no daylight rules keeps the calendar on UTC whatever
        // the device zone is. The ID only names the first available zone with raw offset 0.
        val calendar = GregorianCalendar(SimpleTimeZone(0, TimeZone.getAvailableIDs(0)[0]))
        // Locale.US keeps the digits ASCII. MONTH is zero-based, hence the +1, so January (0)
        // becomes "01". %02d pads the other fields to two digits, and the year already has four.
        return String.format(Locale.US,
            "%02d%02d%02d%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
        )
    }
}
