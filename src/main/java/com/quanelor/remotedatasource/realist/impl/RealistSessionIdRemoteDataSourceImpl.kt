/*
 * Requests a session token from the authenticator service. It builds the endpoint URL from the URL
 * factory, posts a SOAP credentials envelope through the Retrofit service, and wraps the returned
 * token with the current time. Any failure, including a missing body or token, reaches the caller
 * as a RealistSessionIdException.
 */
package com.quanelor.remotedatasource.realist.impl

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.datasource.remote.realist.RealistSessionIdRemoteDataSource
import com.quanelor.exception.realist.RealistSessionIdException
import com.quanelor.remotedatasource.realist.RealistSessionIdServiceBuilder
import com.quanelor.remotedatasource.realist.RealistUrlFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealistSessionIdRemoteDataSourceImpl(
    private val serviceBuilder: RealistSessionIdServiceBuilder,
    private val urlFactory: RealistUrlFactory
) : RealistSessionIdRemoteDataSource {

    override suspend fun getSessionId(): RealistSessionId {
        try {
            // The cached base URL is joined directly to the authenticator path and ?WSDL is
            // appended. No separator is added, so the stored values must supply any slash. If the
            // cache was never filled, both parts are empty strings and the request fails.
            val url = "${urlFactory.baseUrl}${urlFactory.authenticatorUrl}?WSDL"
            val service = serviceBuilder.getService()
            // The network call runs on the IO dispatcher.
            val response = withContext(Dispatchers.IO) { service.getSessionId(url, getXmlBody()) }

            // The timestamp is taken after the response arrives; a null body or token throws here
            // and is converted below.
            return RealistSessionId(System.currentTimeMillis(), response.body?.token!!)
        }
        catch(e: Exception) {
            // Every exception, whatever its kind, becomes the same RealistSessionIdException.
            throw RealistSessionIdException()
        }
    }

    /**
     * The ns0 prefix is bound to the authenticator namespace read from the cache at call time, and
     * the session asks to stay valid for 28800 seconds, which is 8 hours.
     */
    internal fun getXmlBody() =
        "<env:Envelope " +
                "xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:enc=\"http://schemas.xmlsoap.org/soap/encoding/\" " +
                "xmlns:ns0=\"${urlFactory.authenticatorNamespace}\"> " +
                "<env:Body>" +
                "<ns0:SessionCreds>" +
                "<ns0:password>YOUR_REALIST_PASSWORD</ns0:password>" +
                "<ns0:sessionValidSeconds>28800</ns0:sessionValidSeconds>" +
                "<ns0:userName>YOUR_REALIST_USERNAME</ns0:userName>" +
                "</ns0:SessionCreds>" +
                "</env:Body>" +
                "</env:Envelope>"
}
