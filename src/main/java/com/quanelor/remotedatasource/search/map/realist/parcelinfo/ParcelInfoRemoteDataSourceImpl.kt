/*
 * Looks up parcel records at a latitude and longitude by POSTing a SOAP LocateGeomRequest to the
 * locator endpoint. get delegates to getParcelInfoList, which fills the envelope from getXmlData
 * with the session token and coordinates, sends it on the IO dispatcher through the Retrofit
 * service and maps the reply. A failure while sending or mapping surfaces as
 * RealistSessionIdException, while a mapped list holding an invalid entry surfaces as
 * ParcelNotFoundException.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.data.search.map.realist.ParcelInfo
import com.quanelor.datasource.remote.search.map.parcel.ParcelInfoRemoteDataSource
import com.quanelor.exception.realist.ParcelNotFoundException
import com.quanelor.exception.realist.RealistSessionIdException
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.mapper.ParcelInfoRemoteEntityMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParcelInfoRemoteDataSourceImpl(
    private val urlFactory: RealistUrlFactory,
    private val parcelInfoServiceBuilder: ParcelInfoServiceBuilder
) : ParcelInfoRemoteDataSource {

    override suspend fun get(
        sessionId: RealistSessionId,
        latitude: Double,
        longitude: Double,
        realistUrl: String
    ): List<ParcelInfo> {
        val parcelInfoList = getParcelInfoList(sessionId, latitude, longitude, realistUrl)
        // A single invalid parcel means the location could not be resolved
        if (parcelInfoList.any { !it.isValid }) {
            // Thrown outside getParcelInfoList's try block, so it reaches the caller as-is instead
            // of being turned into a session exception.
            throw ParcelNotFoundException()
        }
        // An empty list passes the check, because any on an empty list is false, and is returned
        // unchanged.
        return parcelInfoList
    }

    private suspend fun getParcelInfoList(
        sessionId: RealistSessionId,
        latitude: Double,
        longitude: Double,
        realistUrl: String
    ): List<ParcelInfo> {
        // Coordinates are inserted with Double.toString, so 33.5 becomes "33.5"; each marker
        // appears once in the template.
        val requestBodyString = getXmlData()
            .replace(SESSION_ID_PATTERN, sessionId.sessionId)
            .replace(LATITUDE_PATTERN, latitude.toString())
            .replace(LONGITUDE_PATTERN, longitude.toString())

        return try {
            // Base URL and locator path are joined directly, so any separator has to come from the
            // factory values.
            val url = urlFactory.baseUrl + urlFactory.locatorUrl
            val service = parcelInfoServiceBuilder.service
            // Moves the network call onto the IO dispatcher and suspends until the parsed body
            // returns.
            val response = withContext(Dispatchers.IO) {
                service.get(url, requestBodyString)
            }

            // A new mapper is made per call and also receives realistUrl along with the response.
            ParcelInfoRemoteEntityMapper().parse(response, realistUrl)
        } catch (e: Exception) {
            // Any request or parsing failure is treated as an invalid session
            throw RealistSessionIdException()
        }
    }

    /**
     * Namespaces are read from urlFactory on every call, and the markers come from the companion
     * constants, so they match the replace calls.
     */
    private fun getXmlData(): String =
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            " <env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:enc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns0=\"" +
            urlFactory.locatorNamespace +
            "\">" +
            "<env:Header>" +
            " <auth:session-token xmlns:auth=\"" +
            urlFactory.locatorNamespaceAuth +
            "\">" +
            SESSION_ID_PATTERN +
            "</auth:session-token>" +
            " </env:Header> " +
            "<env:Body> " +
            "<ns0:LocateGeomRequest><ns0:filters xsi:type=\"ns0:SpatialFilter\"><ns0:id>clickpoint-identify</ns0:id> <ns0:geometry xsi:type=\"ns0:Point\"><ns0:latitude>" +
            LATITUDE_PATTERN +
            "</ns0:latitude><ns0:longitude>" +
            LONGITUDE_PATTERN +
            "</ns0:longitude> </ns0:geometry> <ns0:exclusionShape>false</ns0:exclusionShape> </ns0:filters></ns0:LocateGeomRequest></env:Body></env:Envelope>"

    /**
     * These markers must stay identical in the template and in the replace calls, or the raw
     * marker text is sent.
     */
    companion object {
        const val LATITUDE_PATTERN = "##LATITUDE##"
        const val LONGITUDE_PATTERN = "##LONGITUDE##"
        const val SESSION_ID_PATTERN = "##SESSION_ID##"
    }
}
